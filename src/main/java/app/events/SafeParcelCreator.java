/*
 * Parcelable creator that rebuilds zzuq objects from a parcel. It reads tagged fields until the
 * end position, keeping four int fields and one long field by id. Ids it does not recognise are
 * skipped, and the five values are passed to the zzuq constructor in id order.
 */
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuq;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Each field starts at 0, so any id missing from the parcel yields 0 in the result.
        long field5 = 0;
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        // Keeps reading until the parcel position reaches the end position obtained above.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            // Ids 1 to 4 are read as ints and id 5 as a long. If an id appears twice, the later
            // value wins.
            switch (SafeParcelReader.O(header)) {
                case 1:
                    field1 = SafeParcelReader.Z(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.Z(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.Z(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.Z(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.c0(parcel, header);
                    break;
                default:
                    // Unrecognised ids go to a separate branch so that newer writers with extra
                    // fields can still be read.
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        return new zzuq(field1, field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int i) {
        // Creates a typed zzuq array of length i, as Parcelable.Creator requires.
        return new zzuq[i];
    }
}
