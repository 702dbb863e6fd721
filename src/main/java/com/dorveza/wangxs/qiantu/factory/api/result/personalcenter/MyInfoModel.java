/*
 * Holds a profile response: the outer type wraps the server's payload, and the inner Data object
 * carries the user's profile fields. Each getEditInfoParamOf method turns one field into a fresh
 * edit request that sets only that field. setEditParam goes the other way and copies one changed
 * value from a key map back onto the object. Together they let a caller send a single-field edit
 * and then mirror the accepted value locally without rebuilding the whole profile.
 */
package com.dorveza.wangxs.qiantu.factory.api.result.personalcenter;

import com.dorveza.wangxs.qiantu.factory.api.request.EditPersonalInfoParam;
import com.dorveza.wangxs.qiantu.factory.api.result.RspModel;
import com.dorveza.wangxs.qiantu.factory.data.QTModel;

import java.util.HashMap;

public class MyInfoModel extends RspModel {

    /**
     * Null until setData is called, so callers reading getData must handle a missing payload.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing MyInfoModel
     * and cannot be created without one.
     */
    public class Data extends QTModel<MyInfoModel> {

        private long id;
        private String username;
        private String mobile;
        private String nickname;
        private String avatar;
        private String background_image;
        private int fensi_num;
        private String introduce;
        private int follow_num;
        private int praise_num;
        private String address;
        private String birthday;
        private int gender;
        private int is_pwd;


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBackground_image() {
            return background_image;
        }

        public void setBackground_image(String background_image) {
            this.background_image = background_image;
        }

        public int getFensi_num() {
            return fensi_num;
        }

        public void setFensi_num(int fensi_num) {
            this.fensi_num = fensi_num;
        }


        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        /**
         * Widens the stored int to long on return, while the matching setter still takes an int.
         */
        public long getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public int getIs_pwd() {
            return is_pwd;
        }

        public void setIs_pwd(int is_pwd) {
            this.is_pwd = is_pwd;
        }

        /**
         * Each of these builders starts from an empty EditPersonalInfoParam and copies exactly one
         * field into it, so the request carries no other profile values.
         */
        public EditPersonalInfoParam getEditInfoParamOfAdd() {
            EditPersonalInfoParam editPersonalInfoParam = new EditPersonalInfoParam();
            editPersonalInfoParam.setAddress(getAddress());
            return editPersonalInfoParam;
        }

        public EditPersonalInfoParam getEditInfoParamOfAvatar() {
            EditPersonalInfoParam editPersonalInfoParam = new EditPersonalInfoParam();
            editPersonalInfoParam.setAvatar(getAvatar());
            return editPersonalInfoParam;
        }

        public EditPersonalInfoParam getEditInfoParamOfBirth() {
            EditPersonalInfoParam editPersonalInfoParam = new EditPersonalInfoParam();
            editPersonalInfoParam.setBirthday(getBirthday());
            return editPersonalInfoParam;
        }

        public EditPersonalInfoParam getEditInfoParamOfIntroduce() {
            EditPersonalInfoParam editPersonalInfoParam = new EditPersonalInfoParam();
            editPersonalInfoParam.setIntroduce(getIntroduce());
            return editPersonalInfoParam;
        }

        public EditPersonalInfoParam getEditInfoParamOfName() {
            EditPersonalInfoParam editPersonalInfoParam = new EditPersonalInfoParam();
            editPersonalInfoParam.setNickname(getNickname());
            return editPersonalInfoParam;
        }

        public EditPersonalInfoParam getEditInfoParamOfSex() {
            EditPersonalInfoParam editPersonalInfoParam = new EditPersonalInfoParam();
            // Gender is stored as an int but sent as text, so a gender of 2 becomes "2";
            // setEditParam parses the "sex" key back with Integer.valueOf.
            editPersonalInfoParam.setSex(gender+"");
            return editPersonalInfoParam;
        }

        /**
         * Applies at most one key per call: the else-if chain checks sex, avatar, address,
         * birthday, introduce and nickname in that order and stops at the first key present. For a
         * map holding nickname "A" and address "B", only address becomes "B". A null map is
         * ignored.
         */
        public void setEditParam(HashMap<String, String> user) {
            if (user == null) {
                return;
            }
            if (user.containsKey("sex")) {
                // A non-numeric or null "sex" value makes Integer.valueOf throw
                // NumberFormatException, which propagates out of this method.
                setGender(Integer.valueOf(user.get("sex")));
            } else if (user.containsKey("avatar")) {
                // The other keys copy the raw value, so a key mapped to null clears that field.
                setAvatar(user.get("avatar"));
            } else if (user.containsKey("address")) {
                setAddress(user.get("address"));
            } else if (user.containsKey("birthday")) {
                setBirthday(user.get("birthday"));
            } else if (user.containsKey("introduce")) {
                setIntroduce(user.get("introduce"));
            } else if (user.containsKey("nickname")) {
                setNickname(user.get("nickname"));
            }

        }


        /**
         * Both comparisons always return false, so no two instances are reported as the same item
         * or as having the same displayed content.
         */
        @Override
        public boolean isSame(MyInfoModel old) {
            return false;
        }

        @Override
        public boolean isUiContentSame(MyInfoModel old) {
            return false;
        }
    }
}
