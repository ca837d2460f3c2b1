#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar.
# Unpacks each AAR's classes (androidx.test ones, which Robolectric brings, for the tests only) and
# links the app's resources with the AARs' into R classes and the resource APK that Robolectric
# reads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
res=(-S src/main/res)
packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-unpacked/$name"
    unzip -qo "$aar" -d "$dir"
    case "$name" in
        androidx.test.*) unzip -qo "$dir/classes.jar" -d "$t/test-classes"; continue ;;
        *) unzip -qo "$dir/classes.jar" -d "$t/classes" ;;
    esac
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -J "$t/generated-sources/r" -F "$t/resources.apk"
