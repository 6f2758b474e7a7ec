/*
 * Holds one of my activity sign-ups. status and createTime describe the sign-up itself, and the
 * nested ActivityBean carries the activity's id, name, dates, place, amount and HTML description.
 */
package com.fenredor.junmeigongyuan.bean;

/**
 * One of my sign-ups (getAccountActivity): its status (1 applied, 2 confirmed, 3 joined), when I
 * signed up, and the activity.
 */
public class MineActionFragBean {

    public int status;
    public long createTime;
    /**
     * Starts null, and nothing here fills it, so getActivity can return null.
     */
    public ActivityBean activity;

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public static class ActivityBean {
        public long id;
        public String name;
        public long startDate;
        /**
         * startDate and endDate are longs like createTime. amount is a string and is not parsed
         * here.
         */
        public long endDate;
        /**
         * The place is kept as three separate parts: province, city and zone.
         */
        public String province;
        public String city;
        public String zone;
        public String amount;
        /** the description, HTML */
        public String content;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getZone() {
            return zone;
        }

        public String getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }
    }
}
