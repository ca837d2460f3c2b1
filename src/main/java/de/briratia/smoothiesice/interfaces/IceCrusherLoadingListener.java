/*
 * Declares one callback that an implementer uses to dismiss a spinner.
 */
package de.briratia.smoothiesice.interfaces;

public interface IceCrusherLoadingListener {
    void dismissSpinner();
}
