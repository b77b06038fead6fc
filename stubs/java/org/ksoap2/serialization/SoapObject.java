// Stands for ksoap2's org.ksoap2.serialization.SoapObject: one element of a SOAP response as an object
// tree; its properties are its child elements in document order, each a nested node or the element's text.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public void addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    // The first property of that name; like SoapObject, an unknown name is an error.
    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0)
            throw new RuntimeException("illegal property: " + name);
        return values.get(index);
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getPropertyAt(int index) {
        return values.get(index);
    }
}
