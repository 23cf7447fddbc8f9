/*
 * When run as a PrivilegedAction, returns a Field array holding only the enum constants among the
 * given class's declared fields. All of them are made accessible in one bulk call first.
 */
package app.type.factory;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

/**
 * Collects the enum constant fields of a class and makes them accessible.
 */
public final class EnumConstantFieldsAction implements PrivilegedAction {
    public final Class type;

    public EnumConstantFieldsAction(Class cls) {
        this.type = cls;
    }

    @Override
    public final Object run() {
        Field[] declaredFields = this.type.getDeclaredFields();
        // Sized for all declared fields. A class with no enum constants yields an empty array.
        ArrayList arrayList2 = new ArrayList(declaredFields.length);
        for (Field field : declaredFields) {
            if (field.isEnumConstant()) {
                arrayList2.add(field);
            }
        }
        Field[] fieldArr = (Field[]) arrayList2.toArray(new Field[0]);
        // The bulk call lets callers read the constant values by reflection. It can throw if the
        // runtime refuses access.
        AccessibleObject.setAccessible(fieldArr, true);
        return fieldArr;
    }
}
