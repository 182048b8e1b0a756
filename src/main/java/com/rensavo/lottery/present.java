/*
 * Reuses Three_D's layout, adapter and row mapping; only the route changes.
 */
package com.rensavo.lottery;

/** The day's present (gift) numbers, each with its date, in the rows of the 3D list. */
public class present extends Three_D {
    @Override
    protected String url() {
        return new Api().present();
    }
}
