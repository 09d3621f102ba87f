/*
 * Navigation arguments holding one required Boolean, isReturning, read from a Bundle. The
 * constructor is private, so fromBundle is the only way to build an instance. It stores the value
 * in an untyped map, and the getter, equals, hashCode and toString all read from that map.
 */
package app.garverix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class GarveRixArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private GarveRixArgs() {
    }

    public static GarveRixArgs fromBundle(Bundle bundle) {
        GarveRixArgs garveRixFragmentArgs = new GarveRixArgs();
        // Makes the Bundle use this class's class loader when it unparcels its values.
        bundle.setClassLoader(GarveRixArgs.class.getClassLoader());
        // A missing key fails at once with IllegalArgumentException.
        if (!bundle.containsKey("isReturning")) {
            throw new IllegalArgumentException("Required argument \"isReturning\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Boolean.class) || Serializable.class.isAssignableFrom(Boolean.class)) {
            Boolean bool = (Boolean) bundle.get("isReturning");
            // A key that is present but mapped to null is rejected below instead of being stored.
            if (bool != null) {
                garveRixFragmentArgs.values.put("isReturning", bool);
                return garveRixFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public Boolean getIsReturning() {
        return (Boolean) this.values.get("isReturning");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GarveRixArgs garveRixFragmentArgs = (GarveRixArgs) obj;
        if (this.values.containsKey("isReturning") != garveRixFragmentArgs.values.containsKey("isReturning")) {
            return false;
        }
        // Null-safe comparison: two null values are equal, and null against non-null is not.
        if (getIsReturning() != null) {
            return getIsReturning().equals(garveRixFragmentArgs.getIsReturning());
        }
        return garveRixFragmentArgs.getIsReturning() == null;
    }

    @Override
    public int hashCode() {
        // For example, true gives 31 + 1231 = 1262, false gives 31 + 1237 = 1268, and a null value
        // gives 31.
        return 31 + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GarveRixFragmentArgs{isReturning=" + getIsReturning() + "}";
    }
}
