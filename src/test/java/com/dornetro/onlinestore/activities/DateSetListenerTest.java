/*
 * Picks the same date on the active-order and past-order screens through
 * `PastOrderActivityTest.pickDate`, and checks that each screen formats it differently: year first
 * with slashes on one, day first on the other.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;

public class DateSetListenerTest extends ShopTestBase {
    @Test
    public void eachScreenShowsThePickedDateInItsOwnFormat() throws Exception {
        signIn();
        ActiveOrderActivity active = launch(ActiveOrderActivity.class);
        // Month 2 is shown as 03, so the month argument is zero-based as in `Calendar`.
        PastOrderActivityTest.pickDate(active, R.id.tv_from_date, 2024, 2, 5);
        assertEquals("2024/03/05", text(active, R.id.tv_from_date));

        PastOrderActivity past = launch(PastOrderActivity.class);
        PastOrderActivityTest.pickDate(past, R.id.tv_to_date, 2024, 2, 5);
        assertEquals("05/03/2024", text(past, R.id.tv_to_date));
    }
}
