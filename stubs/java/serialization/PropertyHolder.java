// Stands for ksoap2's org.ksoap2.serialization.KvmSerializable: an object sent as a SOAP request
// property, read by index (count, value, name and type of each property).
package serialization;

import java.util.Hashtable;

public interface PropertyHolder {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
