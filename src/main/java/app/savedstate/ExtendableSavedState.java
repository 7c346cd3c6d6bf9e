/*
 * Carries a parent view's saved state plus named Bundles across a Parcel. writeToParcel writes the
 * parent state, then the entry count, then a key array and a matching Bundle array. The private
 * parcel constructor reads them back in that same order to rebuild the map. The CREATOR hands both
 * of its parcel paths to that constructor, the plain one with a null class loader.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that holds additional states keyed by name.
 */
public class ExtendableSavedState extends AbsSavedState {

	public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
			new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
				@Override
				public ExtendableSavedState createFromParcel(Parcel in) {
					return new ExtendableSavedState(in, null);
				}

				@Override
				public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
					return new ExtendableSavedState(in, loader);
				}

				@Override
				public ExtendableSavedState[] newArray(int size) {
					return new ExtendableSavedState[size];
				}
			};
	public final SimpleArrayMap<String, Bundle> states;

	/**
	 * Restores the state from a parcel; used by the Creator.
	 */
	private ExtendableSavedState(Parcel in, ClassLoader loader) {
		super(in, loader);
		// The count must be read before the arrays, since it sizes both; keys[i] and values[i]
		// pair up by position.
		final int N = in.readInt();
		final String[] keys = new String[N];
		in.readStringArray(keys);
		final Bundle[] values = new Bundle[N];
		in.readTypedArray(values, Bundle.CREATOR);

		states = new SimpleArrayMap<>(N);
		for (int i = 0; i < N; i++) {
			states.put(keys[i], values[i]);
		}
	}

	/**
	 * Creates an empty state with the given superState.
	 *
	 * @param superState The state of the parent class.
	 */
	public ExtendableSavedState(Parcelable superState) {
		super(superState);
		states = new SimpleArrayMap<>();
	}

	@Override
	public String toString() {
		return "ExtendableSavedState{"
				+ Integer.toHexString(System.identityHashCode(this))
				+ " states="
				+ states
				+ "}";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// The index-wise copy keeps each key at the same array position as its Bundle, which the
		// reading constructor relies on.
		final int N = states.size();
		out.writeInt(N);
		final String[] keys = new String[N];
		final Bundle[] values = new Bundle[N];
		for (int i = 0; i < N; i++) {
			keys[i] = states.keyAt(i);
			values[i] = states.valueAt(i);
		}
		out.writeStringArray(keys);
		out.writeTypedArray(values, 0);
	}
}
