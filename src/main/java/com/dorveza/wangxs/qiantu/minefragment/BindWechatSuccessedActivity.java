/*
 * Declares an activity with no members, so it behaves exactly as BaseActivity.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import com.dorveza.wangxs.qiantu.application.BaseActivity;

public class BindWechatSuccessedActivity extends BaseActivity{
}
