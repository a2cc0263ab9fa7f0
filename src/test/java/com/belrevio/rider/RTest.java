/*
 * Reflects over R's nested classes, checking that each field's int value has top byte 0x7f, that
 * each class has one second byte no other class uses, and that no value repeats.
 */
package com.belrevio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreInThePackageTypedByClassAndUnique() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                // Fields are static, so the receiver is null.
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                int thisType = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = thisType;
                    // A non-null result means an earlier class claimed this byte.
                    assertNull(name, typeOwners.put(typeByte, name));
                }
                assertEquals(name, typeByte.intValue(), thisType);
                assertNull(name, idOwners.put(id, name));
            }
        }
        // Only classes with fields add entries, so fieldless ones aren't counted.
        assertEquals(8, typeOwners.size());
    }
}
