/*
 * Reads one JSON object of twenty-four code-named columns into String fields through Gson, each
 * bound to its key by @SerializedName and kept by @Expose. This object sits under the "aus_moving"
 * key of the booking_status.city Datum, so it is filled when that parent is deserialized. Each
 * getter returns the string the JSON held, or null when the key was absent.
 */
package com.ralbemex.lynx.model_classes.booking_status.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AusMoving {

    /**
     * Gson matches fields by key rather than by position, so the order of these declarations has
     * no effect on reading.
     */
    @SerializedName("C10")
    @Expose
    private String c10;
    @SerializedName("C20")
    @Expose
    private String c20;
    @SerializedName("C30")
    @Expose
    private String c30;
    @SerializedName("C40")
    @Expose
    private String c40;
    @SerializedName("C50")
    @Expose
    private String c50;
    /**
     * Field names such as cBDX99 repeat the key with its first letter lowered. The annotation, not
     * the field name, decides which key is read, so the two can drift apart without breaking
     * parsing.
     */
    @SerializedName("CBDX99")
    @Expose
    private String cBDX99;
    @SerializedName("C52")
    @Expose
    private String c52;
    @SerializedName("C53")
    @Expose
    private String c53;
    @SerializedName("C54")
    @Expose
    private String c54;
    /**
     * The key "YoutubeC55" is matched with its exact mixed case; a key sent in all capitals would
     * leave this field null.
     */
    @SerializedName("YoutubeC55")
    @Expose
    private String youtubeC55;
    @SerializedName("C32")
    @Expose
    private String c32;
    @SerializedName("C70")
    @Expose
    private String c70;
    @SerializedName("AR72DPRM")
    @Expose
    private String aR72DPRM;
    @SerializedName("3M66DPRM")
    @Expose
    private String _3M66DPRM;
    @SerializedName("CH62DPRM")
    @Expose
    private String cH62DPRM;
    @SerializedName("Z65")
    @Expose
    private String z65;
    @SerializedName("Z66")
    @Expose
    private String z66;
    /**
     * This field follows the same rule for the digit-led key "3M56": the underscore exists only in
     * Java, and the annotation carries the key Gson reads.
     */
    @SerializedName("3M56")
    @Expose
    private String _3M56;
    @SerializedName("C90")
    @Expose
    private String c90;
    @SerializedName("N84")
    @Expose
    private String n84;
    @SerializedName("N86")
    @Expose
    private String n86;
    @SerializedName("N88")
    @Expose
    private String n88;
    @SerializedName("T51")
    @Expose
    private String t51;
    @SerializedName("C26INTERSTATE")
    @Expose
    private String c26INTERSTATE;

    public String getC10() {
        return c10;
    }

    public void setC10(String c10) {
        this.c10 = c10;
    }

    public String getC20() {
        return c20;
    }

    public void setC20(String c20) {
        this.c20 = c20;
    }

    public String getC30() {
        return c30;
    }

    public void setC30(String c30) {
        this.c30 = c30;
    }

    public String getC40() {
        return c40;
    }

    public void setC40(String c40) {
        this.c40 = c40;
    }

    public String getC50() {
        return c50;
    }

    public void setC50(String c50) {
        this.c50 = c50;
    }

    public String getCBDX99() {
        return cBDX99;
    }

    public void setCBDX99(String cBDX99) {
        this.cBDX99 = cBDX99;
    }

    public String getC52() {
        return c52;
    }

    public void setC52(String c52) {
        this.c52 = c52;
    }

    public String getC53() {
        return c53;
    }

    public void setC53(String c53) {
        this.c53 = c53;
    }

    public String getC54() {
        return c54;
    }

    public void setC54(String c54) {
        this.c54 = c54;
    }

    public String getYoutubeC55() {
        return youtubeC55;
    }

    public void setYoutubeC55(String youtubeC55) {
        this.youtubeC55 = youtubeC55;
    }

    public String getC32() {
        return c32;
    }

    public void setC32(String c32) {
        this.c32 = c32;
    }

    public String getC70() {
        return c70;
    }

    public void setC70(String c70) {
        this.c70 = c70;
    }

    public String getAR72DPRM() {
        return aR72DPRM;
    }

    public void setAR72DPRM(String aR72DPRM) {
        this.aR72DPRM = aR72DPRM;
    }

    /**
     * The accessors for digit-led keys drop the underscore, giving the names get3M66DPRM and
     * set3M66DPRM; the field underneath is still _3M66DPRM.
     */
    public String get3M66DPRM() {
        return _3M66DPRM;
    }

    public void set3M66DPRM(String _3M66DPRM) {
        this._3M66DPRM = _3M66DPRM;
    }

    public String getCH62DPRM() {
        return cH62DPRM;
    }

    public void setCH62DPRM(String cH62DPRM) {
        this.cH62DPRM = cH62DPRM;
    }

    public String getZ65() {
        return z65;
    }

    public void setZ65(String z65) {
        this.z65 = z65;
    }

    public String getZ66() {
        return z66;
    }

    public void setZ66(String z66) {
        this.z66 = z66;
    }

    /**
     * These accessors follow the same naming as those for 3M66DPRM: the underscore in _3M56 is
     * dropped from the getter and setter names.
     */
    public String get3M56() {
        return _3M56;
    }

    public void set3M56(String _3M56) {
        this._3M56 = _3M56;
    }

    public String getC90() {
        return c90;
    }

    public void setC90(String c90) {
        this.c90 = c90;
    }

    public String getN84() {
        return n84;
    }

    public void setN84(String n84) {
        this.n84 = n84;
    }

    public String getN86() {
        return n86;
    }

    public void setN86(String n86) {
        this.n86 = n86;
    }

    public String getN88() {
        return n88;
    }

    public void setN88(String n88) {
        this.n88 = n88;
    }

    public String getT51() {
        return t51;
    }

    public void setT51(String t51) {
        this.t51 = t51;
    }

    public String getC26INTERSTATE() {
        return c26INTERSTATE;
    }

    public void setC26INTERSTATE(String c26INTERSTATE) {
        this.c26INTERSTATE = c26INTERSTATE;
    }

}
