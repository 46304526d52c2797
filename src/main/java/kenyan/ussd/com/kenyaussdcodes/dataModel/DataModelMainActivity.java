/*
 * Holds one home-screen card and has no setters. MainActivity creates these and passes them to
 * AdapterMainActivity, which reads them through the getters; MainActivityTest reads the name back
 * through getItemsAt.
 */
package kenyan.ussd.com.kenyaussdcodes.dataModel;

/**
 * One card on the main screen: a network's icon (a drawable resource id), name, status line and
 * mobile line.
 */
public class DataModelMainActivity {
    private int image;
    private String name;
    private String status;
    private String mobile;

    public DataModelMainActivity(int image, String name, String status, String mobile) {
        this.image = image;
        this.name = name;
        this.status = status;
        this.mobile = mobile;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }
}
