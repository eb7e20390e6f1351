package com.fenvorix.knowyourcity.Model;

/**
 * One lead row for LeadsScreenAdapter. waAppNo is "" when the lead has no WhatsApp number.
 */
public class LeadsScreenModel {

    private String name;
    private String time;
    private String mobile;
    private String waAppNo;

    public LeadsScreenModel(String name, String time, String mobile, String waAppNo) {
        this.name = name;
        this.time = time;
        this.mobile = mobile;
        this.waAppNo = waAppNo;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWaAppNo() {
        return waAppNo;
    }
}
