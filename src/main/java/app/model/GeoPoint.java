/*
 * A latitude and longitude pair. ksoap2 can serialize it as a two-property SOAP object, and it
 * also supports standard Java serialization. distanceTo measures the distance to another point by
 * copying both coordinate pairs into Android Location objects.
 */
package app.model;

import android.location.Location;

import com.tornelix.gw.utils.AppUtils;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

@SuppressWarnings("unchecked")
public class GeoPoint implements KvmSerializable, Serializable {
    private double latitude;
    private double longitude;

    public GeoPoint(double latitude,double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * This no-argument constructor leaves both coordinates at 0, so an instance can be created
     * empty and then filled through setProperty or the setters.
     */
    public GeoPoint() {
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int index, Object value) {
        // Each value is parsed from its text. A null value throws NullPointerException, and text
        // that is not a number throws NumberFormatException. Any index other than 0 or 1 is
        // ignored.
        switch (index)
        {
            case 0:
                latitude = Double.parseDouble(value.toString());
                break;
            case 1:
                longitude = Double.parseDouble(value.toString());
                break;
        }
    }

    // Distance in meters; Float.MAX_VALUE when it cannot be computed
    public float distanceTo(GeoPoint point)
    {
       try {
           // The Location objects exist only to carry coordinates into Android's distance
           // calculation. For example, (0,0) to (0,1) gives roughly 111 km.
           Location thisPoint = new Location("");
           thisPoint.setLatitude(latitude);
           thisPoint.setLongitude(longitude);
           Location pointP = new Location("");
           pointP.setLatitude(point.getLatitude());
           pointP.setLongitude(point.getLongitude());

           return thisPoint.distanceTo(pointP);
       }
       catch (Exception ex)
       {
            // Any exception is logged here and the method falls through to the sentinel. A null
            // point, for example, throws NullPointerException at point.getLatitude. Callers that
            // sort by distance will then treat this point as the farthest.
            AppUtils.logException(ex);
       }

       return Float.MAX_VALUE;
    }


    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public Object getProperty(int index) {
        switch (index)
        {
            case 0:
                // The double values are autoboxed to Double, which matches Double.class in
                // getPropertyInfo.
                return latitude;
            case 1:
                return longitude;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index)
        {
            case 0:
                // These element names are capitalized, unlike those of the request classes, so
                // this casing is what appears in the request.
                info.type = Double.class;
                info.name ="Latitude";
                break;
            case 1:
                info.type = Double.class;
                info.name ="Longitude";
                break;
        }

    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


}
