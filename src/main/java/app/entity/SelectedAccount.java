/*
 * Public fields for one account entity, including an optional logo's bytes and its time.
 */
package app.entity;

import java.util.Date;

public class SelectedAccount {
    public String entityId;
    public String entityName;
    public boolean hasLogo;
    public Date logoDateTime;
    public byte[] logoImageBytes;
    public String phoneNumber;
    public String aboutUrl;
}
