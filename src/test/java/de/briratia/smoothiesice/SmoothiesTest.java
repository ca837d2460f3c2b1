/*
 * Walks from the main screen's smoothies card into the list, checks one row as SmoothiesAdapter
 * draws it, taps that row and builds the recipe screen from the intent it starts.
 * tapSecondSmoothie is shared by both recipe tests, so its row checks run in each of them. text
 * reads a TextView by id below any view and is also used by AfterDrinkTest.
 */
package de.briratia.smoothiesice;

import static de.briratia.smoothiesice.MainActivityTest.assertShares;
import static de.briratia.smoothiesice.MainActivityTest.assertStarts;
import static de.briratia.smoothiesice.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.briratia.smoothiesice.activity.IceCrusherActivity;
import de.briratia.smoothiesice.activity.MainActivity;
import de.briratia.smoothiesice.activity.SmoothieDetailActivity;
import de.briratia.smoothiesice.activity.SmoothiesActivity;
import de.briratia.smoothiesice.model.DataModel;
import de.briratia.smoothiesice.model.Smoothie;

/**
 * The smoothie list and the recipe screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SmoothiesTest {

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the list from the main screen's smoothies card and taps the second row. */
    static Intent tapSecondSmoothie() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.smoothies_button).performClick();
        SmoothiesActivity list = Robolectric.buildActivity(SmoothiesActivity.class, next(main)).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.smoothiesListView);
        // The English data holds three smoothies, and the list has one row for each.
        assertEquals(3, listView.getAdapter().getCount());

        // Calling getView directly with a null convertView makes the adapter inflate a fresh row,
        // independent of what the ListView has laid out.
        View row = listView.getAdapter().getView(1, null, listView);
        Smoothie mango = DataModel.getSmoothies(list).get(1);
        assertSame(mango.getListImage(),
                ((BitmapDrawable) ((ImageView) row.findViewById(R.id.listImageView)).getDrawable()).getBitmap());
        assertEquals("Mango Lime", text(row, R.id.titleTextView));
        // Calories, unit and minutes are drawn by SummaryCircleView, which the adapter fills
        // through setSmoothie; for Mango Lime they are 230 kcal and 7 minutes.
        assertEquals("230", text(row, R.id.kcalText));
        assertEquals("kcal", text(row, R.id.kcalLabel));
        assertEquals("7", text(row, R.id.minuteText));

        // Position 1 reaches the activity's listener, which looks up adapter item 1, the second
        // smoothie; that listener ignores the id argument.
        listView.performItemClick(row, 1, 1);
        return assertStarts(list, SmoothieDetailActivity.class);
    }

    @Test
    public void listTapOpensRecipe() {
        Intent recipe = tapSecondSmoothie();
        // The second row sends smoothie id 2 as an Integer extra, unlike the ice crusher intent
        // below, which holds the id as a String.
        assertEquals(2, recipe.getExtras().get(SmoothieDetailActivity.ARG_SMOOTHIE_ID));
    }

    @Test
    public void recipeShowsSmoothieAndStartsIceCrusher() {
        SmoothieDetailActivity detail =
                Robolectric.buildActivity(SmoothieDetailActivity.class, tapSecondSmoothie()).setup().get();
        assertEquals("Mango Lime", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Fresh mango smoothie with lime", text(detail.getWindow().getDecorView(), R.id.headerLabel));
        assertTrue(((ImageView) detail.findViewById(R.id.detailImageView)).getDrawable() instanceof BitmapDrawable);

        ViewGroup rows = (ViewGroup) detail.findViewById(R.id.smoothieDetails);
        // Mango Lime gives twelve rows: a Substances header at index 0, value rows such as protein
        // 3 g at index 1, volume at 5 and 962 at 7, the ingredients header at 8 with its text row
        // at 9, and preparation at 10.
        assertEquals(12, rows.getChildCount());
        assertEquals("Substances", text(rows.getChildAt(0), R.id.keyTextView));
        assertEquals("Protein", text(rows.getChildAt(1), R.id.keyTextView));
        assertEquals("3 g", text(rows.getChildAt(1), R.id.valueTextView));
        assertEquals("approx. 350 ml", text(rows.getChildAt(5), R.id.valueTextView));
        assertEquals("962", text(rows.getChildAt(7), R.id.valueTextView));
        assertEquals("Ingredients - for 1 glass", text(rows.getChildAt(8), R.id.keyTextView));
        // The ingredients form a single text row in which every line, the last one included,
        // starts with a middle dot and ends with a newline; the row's value view stays empty.
        assertEquals("\u00B7 1 mango\n\u00B7 juice of 1 lime\n\u00B7 150 ml orange juice\n\u00B7 5 ice cubes\n",
                text(rows.getChildAt(9), R.id.keyTextView));
        assertEquals("", text(rows.getChildAt(9), R.id.valueTextView));
        assertEquals("Preparation - approx. 7 min", text(rows.getChildAt(10), R.id.keyTextView));

        detail.findViewById(R.id.iceButton).performClick();
        Intent iceCrusher = assertStarts(detail, IceCrusherActivity.class);
        // Here the same smoothie is read as the String "2", so an Integer extra under this key
        // would return null and fail the check.
        assertEquals("2", iceCrusher.getStringExtra(IceCrusherActivity.ARG_SMOOTHIE_ID));
        // The crusher intent has already been taken, so the intent taken inside assertShares is
        // the chooser.
        assertShares(detail);
    }

    @Test
    public void missingSmoothieGivesNoRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An unknown id gives null rather than throwing, and details for a null smoothie come back
        // as an empty list.
        assertNull(DataModel.getSmoothie(main, 99));
        assertEquals(0, DataModel.generateSmoothieDetails(main, null).size());
    }
}
