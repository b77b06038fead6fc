// Stand-in for ksoap2's KvmSerializable: an object sent as a SOAP request
// property, read by index (count, value, name and type of each property).
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
