/*
 * Writes an ExtendableSavedState holding a super state and two keyed bundles into a Parcel. It
 * then reads the state back through its CREATOR with a class loader and checks that the super
 * state and both bundles come back unchanged.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void parcelRoundTripKeepsSuperStateAndEveryKeyedBundle() {
        Bundle superState = new Bundle();
        superState.putString("view", "scrolled");
        ExtendableSavedState state = new ExtendableSavedState(superState);
        Bundle first = new Bundle();
        first.putInt("position", 3);
        Bundle second = new Bundle();
        second.putString("query", "cats");
        state.states.put("list", first);
        state.states.put("search", second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds the parcel to position 0 so reading starts at the first byte written.
        parcel.setDataPosition(0);
        // Goes through ClassLoaderCreator so the restore receives the test's class loader.
        ExtendableSavedState restored = ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>)
                ExtendableSavedState.CREATOR).createFromParcel(parcel, getClass().getClassLoader());
        parcel.recycle();

        assertEquals("scrolled", ((Bundle) restored.getSuperState()).getString("view"));
        // Exactly two keys must come back, so no entry has been lost or added.
        assertEquals(2, restored.states.size());
        assertEquals(3, restored.states.get("list").getInt("position"));
        assertEquals("cats", restored.states.get("search").getString("query"));
    }
}
