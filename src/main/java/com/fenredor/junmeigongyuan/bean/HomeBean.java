/*
 * Carries one single's profile summary for home and search rows: photo, name, place, sex, birth
 * year and month, education, height, recommendation text, status and login phone. Every field has
 * a getter and setter, and isTurn is public.
 */
package com.fenredor.junmeigongyuan.bean;

/**
 * A published single as the home list and the search show it. status 1: the account is disabled.
 */
public class HomeBean {

    private String headPic;
    private String contectNickName;
    private String accountId;
    private String profession;
    private String nowProvince;
    private String nowCity;
    /**
     * sex and education are numeric codes, while birthYear, birthMonth and stature are strings.
     * Any arithmetic on those strings, such as an age, needs parsing first.
     */
    private int sex;
    private String birthYear;
    private String birthMonth;
    private int education;
    private String stature;
    private String recommendDes;
    /**
     * An int, so a missing value reads as 0, which does not mark the account as disabled.
     */
    private int status;
    private String logintel;
    /** the home list's isTurn when the row was fetched */
    public boolean isTurn;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getContectNickName() {
        return contectNickName;
    }

    public void setContectNickName(String contectNickName) {
        this.contectNickName = contectNickName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getNowProvince() {
        return nowProvince;
    }

    public void setNowProvince(String nowProvince) {
        this.nowProvince = nowProvince;
    }

    public String getNowCity() {
        return nowCity;
    }

    public void setNowCity(String nowCity) {
        this.nowCity = nowCity;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getRecommendDes() {
        return recommendDes;
    }

    public void setRecommendDes(String recommendDes) {
        this.recommendDes = recommendDes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLogintel() {
        return logintel;
    }

    public void setLogintel(String logintel) {
        this.logintel = logintel;
    }
}
