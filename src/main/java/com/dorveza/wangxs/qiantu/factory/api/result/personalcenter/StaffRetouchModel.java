package com.dorveza.wangxs.qiantu.factory.api.result.personalcenter;

import com.dorveza.wangxs.qiantu.factory.data.QTModel;

/**
 * Model with no fields whose isSame and isUiContentSame both return false, so it never matches
 * another instance.
 */
public class StaffRetouchModel extends QTModel<StaffRetouchModel> {
    @Override
    public boolean isSame(StaffRetouchModel old) {
        return false;
    }

    @Override
    public boolean isUiContentSame(StaffRetouchModel old) {
        return false;
    }
}
