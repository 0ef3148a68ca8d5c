/*
 * Collects click analytics through AspectJ advice that runs after app listener methods finish:
 * View.OnClickListener.onClick, CompoundButton check changes, any method named onViewClicked,
 * onViewClick or onFinish, AdapterView item clicks, and BaseQuickAdapter item and child clicks.
 * Each advice calls TLSDK.checkContext, reads the stored "eventList" JSON through SPManager and
 * decides whether reporting is on. It then builds a "+"-joined widgetId from the call's arguments,
 * using getEntryName to turn view ids into resource entry names and getWidgetName to name the
 * event after the executing object's class. The result goes to TLEvent.viewOnClick with a
 * WidgetTitleBean; for check changes this happens only when the new state is checked. Every advice
 * wraps its work in a try/catch, so a failure is printed instead of thrown out of the app's
 * method.
 */
package com.ralmetec.sdk;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.sdk.bean.EventListBean;
import com.ralmetec.sdk.bean.WidgetTitleBean;
import com.ralmetec.sdk.manager.SPManager;
import com.ralmetec.sdk.util.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

/**
 * 点击事件切面拦截帮助类
 */
@Aspect
public class AspectClickHelper {
    /**
     * Log tag for every LogUtil line written here. The item-click advices use it only on success
     * and print their exceptions without it.
     */
    private static final String TAG = "AspectHelper";

    /**
     * 只对所有对View.OnClickListener.onClick的方法进行切面
     */
    @After("execution(* android.view.View.OnClickListener.onClick(..))")
    @SuppressLint("ResourceType")
    public void onClickMethod(JoinPoint point) {
        // The advice is @After, so the app's onClick has already finished. Catching Exception here
        // keeps a tracking failure, such as bad stored JSON or an unresolvable value, from being
        // thrown back out of that listener call.
        try {
            // Runs before TLSDK.mContext is read by SPManager and getEntryName below.
            TLSDK.checkContext();
            //未配置事件列表时默认上报
            boolean isReport = true;
            // Report gate: with no stored "eventList" string, the default true stands. Once the
            // string parses to a bean, reporting is off unless data is present with isStart()
            // true, and then either isTotal() is true or getEvents() holds the fixed code compared
            // below. Example: start on, total off and an event list without that code gives false,
            // and the method returns before building anything.
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    // A parsed bean flips the default to false, so a stored config with null data
                    // or start off silences every click.
                    isReport = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isReport = true;
                        } else {
                            // Linear scan that stops at the first match; equals needs the exact
                            // digit string.
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000001")) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isReport) {
                return;
            }
            // getThis() is the listener instance whose onClick ran. For an anonymous listener such
            // as com.example.MainActivity$1, getWidgetName gives com.example.MainActivity, so the
            // enclosing class names the event.
            String widgetName = getWidgetName(point.getThis().getClass().getName());//控件相关内容
            WidgetTitleBean widgetTitleBean = new WidgetTitleBean();//控件相关内容
            // Collects "+"-joined pieces and stays empty when no View argument, nor its parent,
            // has a resolvable id.
            String widgetId = "";
            //获取view.onclick()各个参数
            Object[] objects = point.getArgs();
            // onClick passes a single View, but the loop handles any count. With several Views,
            // their pieces are appended in argument order and the size fields keep the last one's
            // values.
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] instanceof View) {
                    View view = (View) objects[i];
                    View viewParent = (View) view.getParent();
                    // Ids of 0 or less (View.NO_ID is -1) are skipped, so a view with no id adds
                    // nothing.
                    // An id that is not in the app's resources is skipped as well.
                    String viewParentEntryName = viewParent != null && viewParent.getId() > 0 ? getEntryName(viewParent.getId()) : null;
                    // The parent's entry name goes in first, so the id reads parent, then view.
                    if (viewParentEntryName != null) {
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += viewParentEntryName;
                        } else {
                            widgetId += "+" + viewParentEntryName;
                        }
                    }
                    // The view's own piece is its entry name, "+", then its text. Example: a
                    // Button with id btn_ok and text OK inside a layout with id bottom_bar gives
                    // "bottom_bar+btn_ok+OK"; with an unnamed parent it is "btn_ok+OK".
                    String viewEntryName = view.getId() > 0 ? getEntryName(view.getId()) : null;
                    if (viewEntryName != null) {
                        String viewText = "";
                        // Excluding EditText keeps whatever the user typed out of widgetId. Such a
                        // view contributes, for example, "et_name+" with nothing after the plus.
                        if (view instanceof TextView && !(view instanceof EditText)) {
                            viewText = ((TextView) view).getText().toString();
                        }
                        // Prepending the empty widgetId is plain concatenation; only the else
                        // branch adds a separating "+" between pieces.
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId = widgetId + viewEntryName + "+" + viewText;
                        } else {
                            widgetId += "+" + viewEntryName + "+" + viewText;
                        }
                    }
                    // Width and height are in pixels from the last layout, 0 before the view is
                    // laid out. Pivot defaults to the view's center in its own coordinates, so a
                    // 120x48 view gives 60,24.
                    widgetTitleBean.setCew(view.getWidth());
                    widgetTitleBean.setCeh(view.getHeight());
                    widgetTitleBean.setCex(view.getPivotX());
                    widgetTitleBean.setCey(view.getPivotY());
                }
            }
            LogUtil.Log(TAG, "view.onClick " + " widgetId:" + widgetId + "  widgetName:" + widgetName + "   widgetTitle:" + JSON.toJSONString(widgetTitleBean));
            // widgetName is passed as both the first and the fourth argument. The timestamp is
            // taken now, after the listener has returned.
            TLEvent.viewOnClick(widgetName, System.currentTimeMillis(), widgetId, widgetName, widgetTitleBean);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.Log(TAG, "view.onClick Exception:" + e.toString());
        }
    }

    /**
     * 只对所有对CompoundButton.OnCheckedChangeListener.onCheckedChanged的方法进行切面，选中时上报
     */
    @After("execution(* android.widget.CompoundButton.OnCheckedChangeListener.onCheckedChanged(..))")
    @SuppressLint("ResourceType")
    public void onClickMethodCompoundButtonCheck(JoinPoint point) {
        // Follows the same steps as onClickMethod, with one extra gate: the event is sent only
        // when the listener's Boolean argument is true.
        try {
            TLSDK.checkContext();
            //未配置事件列表时默认上报
            boolean isReport = true;
            // Uses the same stored-config gate as onClickMethod, re-read and re-parsed on every
            // call.
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isReport = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isReport = true;
                        } else {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000001")) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isReport) {
                return;
            }
            String widgetName = getWidgetName(point.getThis().getClass().getName());//控件相关内容
            WidgetTitleBean widgetTitleBean = new WidgetTitleBean();//控件相关内容
            String widgetId = "";
            // Defaults to false, so a call with no Boolean argument is logged but not sent.
            boolean isChecked = false;
            //获取onCheckedChanged()各个参数
            Object[] objects = point.getArgs();
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                // The CompoundButton argument takes the same parent-then-view path as in
                // onClickMethod.
                if (object instanceof View) {
                    View view = (View) objects[i];
                    View viewParent = (View) view.getParent();
                    String viewParentEntryName = viewParent != null && viewParent.getId() > 0 ? getEntryName(viewParent.getId()) : null;
                    if (viewParentEntryName != null) {
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += viewParentEntryName;
                        } else {
                            widgetId += "+" + viewParentEntryName;
                        }
                    }
                    String viewEntryName = view.getId() > 0 ? getEntryName(view.getId()) : null;
                    if (viewEntryName != null) {
                        String viewText = "";
                        // Unlike onClickMethod, EditText is not excluded here. A CompoundButton is
                        // a TextView, so its label is appended: a CheckBox cb_agree labelled Agree
                        // gives "cb_agree+Agree".
                        if (view instanceof TextView) {
                            viewText = ((TextView) view).getText().toString();
                        }
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId = widgetId + viewEntryName + "+" + viewText;
                        } else {
                            widgetId += "+" + viewEntryName + "+" + viewText;
                        }
                    }
                    widgetTitleBean.setCew(view.getWidth());
                    widgetTitleBean.setCeh(view.getHeight());
                    widgetTitleBean.setCex(view.getPivotX());
                    widgetTitleBean.setCey(view.getPivotY());
                }
                // The Boolean argument is the new checked state; the View argument was already
                // handled above, and any other type matches neither check.
                if (object instanceof Boolean) {
                    isChecked = (boolean) object;
                }
            }
            // Logged for both states, so unchecking shows up in the log but produces no TLEvent
            // call.
            LogUtil.Log(TAG, "CompoundButton.OnCheckedChangeListener " + " widgetId:" + widgetId + "  widgetName:" + widgetName + "   widgetTitle:" + JSON.toJSONString(widgetTitleBean));
            // Only a change to checked is reported: ticking a box sends an event, unticking it
            // does not.
            if (isChecked == true) {
                TLEvent.viewOnClick(widgetName, System.currentTimeMillis(), widgetId, widgetName, widgetTitleBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.Log(TAG, "view.onClick Exception:" + e.toString());
        }
    }

    /**
     * 对所有名为onViewClicked的方法进行切面
     */
    @After("execution(* onViewClicked(..))")
    @SuppressLint("ResourceType")
    public void onViewClickedMethod(JoinPoint point) {
        // The pointcut matches any woven method named onViewClicked, whatever its class or
        // parameters. A method with no View argument is still reported, with an empty widgetId and
        // no size fields set on the bean.
        try {
            TLSDK.checkContext();
            //未配置事件列表时默认上报
            boolean isReport = true;
            // Same report gate as onClickMethod.
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isReport = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isReport = true;
                        } else {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000001")) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isReport) {
                return;
            }
            // getThis() is the object that declares onViewClicked, so the event is named after
            // that class, or its outer class when the name holds one "$". For a static method
            // getThis() is null, and the resulting exception ends in the catch without sending.
            String widgetName = getWidgetName(point.getThis().getClass().getName());//控件相关内容
            WidgetTitleBean widgetTitleBean = new WidgetTitleBean();//控件相关内容
            String widgetId = "";
            //获取onViewClicked()各个参数
            Object[] objects = point.getArgs();
            // Each View argument adds its parent and own pieces exactly as in onClick, with
            // EditText text excluded.
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] instanceof View) {
                    View view = (View) objects[i];
                    View viewParent = (View) view.getParent();
                    String viewParentEntryName = viewParent != null && viewParent.getId() > 0 ? getEntryName(viewParent.getId()) : null;
                    if (viewParentEntryName != null) {
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += viewParentEntryName;
                        } else {
                            widgetId += "+" + viewParentEntryName;
                        }
                    }
                    String viewEntryName = view.getId() > 0 ? getEntryName(view.getId()) : null;
                    if (viewEntryName != null) {
                        String viewText = "";
                        if (view instanceof TextView && !(view instanceof EditText)) {
                            viewText = ((TextView) view).getText().toString();
                        }
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId = widgetId + viewEntryName + "+" + viewText;
                        } else {
                            widgetId += "+" + viewEntryName + "+" + viewText;
                        }
                    }
                    widgetTitleBean.setCew(view.getWidth());
                    widgetTitleBean.setCeh(view.getHeight());
                    widgetTitleBean.setCex(view.getPivotX());
                    widgetTitleBean.setCey(view.getPivotY());
                }
            }
            LogUtil.Log(TAG, "view.onClick " + " widgetId:" + widgetId + "  widgetName:" + widgetName + "   widgetTitle:" + JSON.toJSONString(widgetTitleBean));
            TLEvent.viewOnClick(widgetName, System.currentTimeMillis(), widgetId, widgetName, widgetTitleBean);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.Log(TAG, "view.onClick Exception:" + e.toString());
        }
    }

    /**
     * 对所有名为onViewClick的方法进行切面
     */
    @After("execution(* onViewClick(..))")
    @SuppressLint("ResourceType")
    public void onViewClickMethod(JoinPoint point) {
        // Handles methods named onViewClick the same way as onViewClickedMethod; only the pointcut
        // differs.
        try {
            TLSDK.checkContext();
            //未配置事件列表时默认上报
            boolean isReport = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isReport = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isReport = true;
                        } else {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000001")) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isReport) {
                return;
            }
            String widgetName = getWidgetName(point.getThis().getClass().getName());//控件相关内容
            WidgetTitleBean widgetTitleBean = new WidgetTitleBean();//控件相关内容
            String widgetId = "";
            //获取onViewClick()各个参数
            Object[] objects = point.getArgs();
            // Non-View arguments, such as an int position, are ignored here, unlike in the
            // item-click advices.
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] instanceof View) {
                    View view = (View) objects[i];
                    View viewParent = (View) view.getParent();
                    String viewParentEntryName = viewParent != null && viewParent.getId() > 0 ? getEntryName(viewParent.getId()) : null;
                    if (viewParentEntryName != null) {
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += viewParentEntryName;
                        } else {
                            widgetId += "+" + viewParentEntryName;
                        }
                    }
                    String viewEntryName = view.getId() > 0 ? getEntryName(view.getId()) : null;
                    if (viewEntryName != null) {
                        String viewText = "";
                        if (view instanceof TextView && !(view instanceof EditText)) {
                            viewText = ((TextView) view).getText().toString();
                        }
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId = widgetId + viewEntryName + "+" + viewText;
                        } else {
                            widgetId += "+" + viewEntryName + "+" + viewText;
                        }
                    }
                    widgetTitleBean.setCew(view.getWidth());
                    widgetTitleBean.setCeh(view.getHeight());
                    widgetTitleBean.setCex(view.getPivotX());
                    widgetTitleBean.setCey(view.getPivotY());
                }
            }
            // The log text reads view.onClick for this advice too, so log lines alone do not tell
            // these pointcuts apart.
            LogUtil.Log(TAG, "view.onClick " + " widgetId:" + widgetId + "  widgetName:" + widgetName + "   widgetTitle:" + JSON.toJSONString(widgetTitleBean));
            TLEvent.viewOnClick(widgetName, System.currentTimeMillis(), widgetId, widgetName, widgetTitleBean);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.Log(TAG, "view.onClick Exception:" + e.toString());
        }
    }

    /**
     * 对所有名为onFinish的方法进行切面
     */
    @After("execution(* onFinish(..))")
    @SuppressLint("ResourceType")
    public void onViewClickOnFinishMethod(JoinPoint point) {
        // Matches every woven method named onFinish, which need not be a click handler. Any such
        // call that passes the gate is sent as a click event.
        try {
            TLSDK.checkContext();
            //未配置事件列表时默认上报
            boolean isReport = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isReport = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isReport = true;
                        } else {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000001")) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isReport) {
                return;
            }
            String widgetName = getWidgetName(point.getThis().getClass().getName());//控件相关内容
            WidgetTitleBean widgetTitleBean = new WidgetTitleBean();//控件相关内容
            String widgetId = "";
            //获取onFinish()各个参数
            Object[] objects = point.getArgs();
            // With no View argument, as in a no-argument onFinish(), the event is still sent with
            // an empty widgetId.
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] instanceof View) {
                    View view = (View) objects[i];
                    View viewParent = (View) view.getParent();
                    String viewParentEntryName = viewParent != null && viewParent.getId() > 0 ? getEntryName(viewParent.getId()) : null;
                    if (viewParentEntryName != null) {
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += viewParentEntryName;
                        } else {
                            widgetId += "+" + viewParentEntryName;
                        }
                    }
                    String viewEntryName = view.getId() > 0 ? getEntryName(view.getId()) : null;
                    if (viewEntryName != null) {
                        String viewText = "";
                        if (view instanceof TextView && !(view instanceof EditText)) {
                            viewText = ((TextView) view).getText().toString();
                        }
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId = widgetId + viewEntryName + "+" + viewText;
                        } else {
                            widgetId += "+" + viewEntryName + "+" + viewText;
                        }
                    }
                    widgetTitleBean.setCew(view.getWidth());
                    widgetTitleBean.setCeh(view.getHeight());
                    widgetTitleBean.setCex(view.getPivotX());
                    widgetTitleBean.setCey(view.getPivotY());
                }

            }
            LogUtil.Log(TAG, "view.onClick " + " widgetId:" + widgetId + "  widgetName:" + widgetName + "   widgetTitle:" + JSON.toJSONString(widgetTitleBean));
            TLEvent.viewOnClick(widgetName, System.currentTimeMillis(), widgetId, widgetName, widgetTitleBean);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.Log(TAG, "view.onClick Exception:" + e.toString());
        }
    }

    /**
     * 只对所有对ListView、GridView的item点击监听进行切面 OnItemClickListener
     */
    @After("execution(* android.widget.AdapterView.OnItemClickListener.onItemClick(..))")
    @SuppressLint("ResourceType")
    public void onListViewClickMethodAfter(JoinPoint point) {
        // Handles AdapterView.OnItemClickListener.onItemClick, whose arguments arrive as the
        // parent AdapterView, the item View, the int position and the long row id. widgetId is
        // built in that order.
        try {
            TLSDK.checkContext();
            //未配置事件列表时默认上报
            boolean isReport = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isReport = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isReport = true;
                        } else {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000001")) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isReport) {
                return;
            }
            // The bean is sent in this advice without any size fields set.
            WidgetTitleBean widgetTitleBean = new WidgetTitleBean();
            String widgetName = getWidgetName(point.getThis().getClass().getName());//控件相关内容
            String widgetId = "";
            Object[] objects = point.getArgs();
            for (int i = 0; i < objects.length; i++) {
                Object obj = objects[i];
                if (obj instanceof View) {
                    View view = (View) obj;

                    // ListView and GridView are tested before the generic branch because both are
                    // Views. The list itself contributes its adapter's class name and then its own
                    // entry name, instead of a parent piece and text.
                    if (obj instanceof ListView) {
                        ListView listview = (ListView) obj;
                        // Example: adapter com.example.NewsAdapter on a list with id lv_news gives
                        // "com.example.NewsAdapter+lv_news".
                        String adapterName = listview.getAdapter().getClass().getName();
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += adapterName;
                        } else {
                            widgetId += "+" + adapterName;
                        }

                        // listview and view are the same object, so testing one id and resolving
                        // the other yields the same entry name.
                        String entryName = listview.getId() > 0 ? getEntryName(view.getId()) : null;
                        if (entryName != null) {
                            if (TextUtils.isEmpty(widgetId)) {
                                widgetId += entryName;
                            } else {
                                widgetId += "+" + entryName;
                            }
                        }
                    } else if (obj instanceof GridView) {
                        // Takes the same path as the ListView branch, plus a log line for the
                        // grid's entry name.
                        GridView gridview = (GridView) obj;
                        String adapterName = gridview.getAdapter().getClass().getName();
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += adapterName;
                        } else {
                            widgetId += "+" + adapterName;
                        }

                        String entryName = gridview.getId() > 0 ? getEntryName(view.getId()) : null;
                        if (entryName != null) {
                            LogUtil.Log(TAG, "entryName " + entryName);
                            if (TextUtils.isEmpty(widgetId)) {
                                widgetId += entryName;
                            } else {
                                widgetId += "+" + entryName;
                            }
                        }
                    } else {
                        // Any other View, which here is the clicked item view, adds its parent's
                        // entry name and then its own, without text.
                        View viewParent = (View) view.getParent();
                        String viewParentEntryName = viewParent != null && viewParent.getId() > 0 ? getEntryName(viewParent.getId()) : null;
                        if (viewParentEntryName != null) {
                            if (TextUtils.isEmpty(widgetId)) {
                                widgetId += viewParentEntryName;
                            } else {
                                widgetId += "+" + viewParentEntryName;
                            }
                        }

                        String viewEntryName = view.getId() > 0 ? getEntryName(view.getId()) : null;
                        if (viewEntryName != null) {
                            if (TextUtils.isEmpty(widgetId)) {
                                widgetId += viewEntryName;
                            } else {
                                widgetId += "+" + viewEntryName;
                            }
                        }
                    }
                }
                // getArgs boxes the int position to Integer, and it is appended last. The long row
                // id is a Long and matches neither check, so it never enters widgetId. Example:
                // list piece "A+lv", an item view whose own id resolves to row_item with no parent
                // piece, and position 2 give "A+lv+row_item+2".
                if (obj instanceof Integer) {
                    Integer integer = (Integer) obj;
                    if (TextUtils.isEmpty(widgetId)) {
                        widgetId += integer;
                    } else {
                        widgetId += "+" + integer;
                    }
                }
            }
            // This log line carries no bean JSON, since nothing was put in the bean.
            LogUtil.Log(TAG, "listview点击" + "  widgetId:" + widgetId + "  widgetName:" + widgetName);
            TLEvent.viewOnClick(widgetName, System.currentTimeMillis(), widgetId, widgetName, widgetTitleBean);
        } catch (Exception e) {
            // Failures are only printed, with no LogUtil line.
            e.printStackTrace();
        }
    }

    /**
     * 对所有BaseQuickAdapter的item点击监听进行切面 BaseQuickAdapter.OnItemClickListener
     */
    @After("execution(* com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener.onItemClick(..))")
    @SuppressLint("ResourceType")
    public void onRecyclerViewClickMethodAfter(JoinPoint point) {
        // Handles BaseQuickAdapter item clicks, whose arguments are the adapter, the clicked item
        // View and its int position, appended to widgetId in that order.
        try {
            TLSDK.checkContext();
            //未配置事件列表时默认上报
            boolean isReport = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isReport = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isReport = true;
                        } else {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000001")) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isReport) {
                return;
            }
            WidgetTitleBean widgetTitleBean = new WidgetTitleBean();
            String widgetName = getWidgetName(point.getThis().getClass().getName());//控件相关内容
            String widgetId = "";
            Object[] objects = point.getArgs();
            for (int i = 0; i < objects.length; i++) {
                Object obj = objects[i];

                // The adapter's runtime class name comes first. getWidgetName is not applied here,
                // so an anonymous adapter subclass keeps its "$" suffix.
                if (obj instanceof BaseQuickAdapter) {
                    BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) objects[i];
                    if (TextUtils.isEmpty(widgetId)) {
                        widgetId += baseQuickAdapter.getClass().getName();
                    } else {
                        widgetId += "+" + baseQuickAdapter.getClass().getName();
                    }
                }

                // The item View adds its parent's entry name and then its own, without text, as in
                // the list advice.
                if (obj instanceof View) {
                    View view = (View) objects[i];
                    View viewParent = (View) view.getParent();
                    String viewParentEntryName = viewParent != null && viewParent.getId() > 0 ? getEntryName(viewParent.getId()) : null;
                    if (viewParentEntryName != null) {
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += viewParentEntryName;
                        } else {
                            widgetId += "+" + viewParentEntryName;
                        }
                    }

                    String viewEntryName = view.getId() > 0 ? getEntryName(view.getId()) : null;
                    if (viewEntryName != null) {
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += viewEntryName;
                        } else {
                            widgetId += "+" + viewEntryName;
                        }
                    }

                }
                // Example: adapter com.example.OrderAdapter, an item whose parent resolves to
                // rv_orders and which has no id, and position 4 give
                // "com.example.OrderAdapter+rv_orders+4".
                if (obj instanceof Integer) {
                    Integer integer = (Integer) obj;
                    if (TextUtils.isEmpty(widgetId)) {
                        widgetId += integer;
                    } else {
                        widgetId += "+" + integer;
                    }
                }
            }
            LogUtil.Log(TAG, "recyclerview 点击" + "  widgetId:" + widgetId + "  widgetName:" + widgetName);
            // widgetName comes from the listener object, not the adapter, so the event is named
            // after the listener's class.
            TLEvent.viewOnClick(widgetName, System.currentTimeMillis(), widgetId, widgetName, widgetTitleBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对所有BaseQuickAdapter的item子控件点击监听进行切面 BaseQuickAdapter.OnItemChildClickListener
     */
    @After("execution(* com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener.onItemChildClick(..))")
    @SuppressLint("ResourceType")
    public void onRecyclerViewChildClickMethodAfter(JoinPoint point) {
        // Works like onRecyclerViewClickMethodAfter, but for child clicks, where the View argument
        // is the clicked child inside an item.
        try {
            TLSDK.checkContext();
            //未配置事件列表时默认上报
            boolean isReport = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isReport = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isReport = true;
                        } else {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000001")) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isReport) {
                return;
            }

            WidgetTitleBean widgetTitleBean = new WidgetTitleBean();
            String widgetName = getWidgetName(point.getThis().getClass().getName());//控件相关内容
            String widgetId = "";
            Object[] objects = point.getArgs();
            for (int i = 0; i < objects.length; i++) {
                Object obj = objects[i];

                if (obj instanceof BaseQuickAdapter) {
                    BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) objects[i];
                    if (TextUtils.isEmpty(widgetId)) {
                        widgetId += baseQuickAdapter.getClass().getName();
                    } else {
                        widgetId += "+" + baseQuickAdapter.getClass().getName();
                    }
                }

                // The parent piece is the child's direct parent only, so a child nested deeper in
                // the item layout records its immediate container's entry name.
                if (obj instanceof View){
                    View view = (View) objects[i];
                    View viewParent = (View) view.getParent();
                    String viewParentEntryName = viewParent != null && viewParent.getId() > 0 ? getEntryName(viewParent.getId()) : null;
                    if (viewParentEntryName != null) {
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += viewParentEntryName;
                        } else {
                            widgetId += "+" + viewParentEntryName;
                        }
                    }

                    String viewEntryName = view.getId() > 0 ? getEntryName(view.getId()) : null;
                    if (viewEntryName != null) {
                        if (TextUtils.isEmpty(widgetId)) {
                            widgetId += viewEntryName;
                        } else {
                            widgetId += "+" + viewEntryName;
                        }
                    }
                }
                // The boxed position is appended last, so two children of the same item differ
                // only in their entry names.
                if (obj instanceof Integer) {
                    Integer integer = (Integer) obj;
                    if (TextUtils.isEmpty(widgetId)) {
                        widgetId += integer;
                    } else {
                        widgetId += "+" + integer;
                    }
                }
            }
            LogUtil.Log(TAG, "recyclerview ChildClick" + "  widgetId:" + widgetId + "  widgetName:" + widgetName);
            TLEvent.viewOnClick(widgetName, System.currentTimeMillis(), widgetId, widgetName, widgetTitleBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a view id to its resource entry name through TLSDK.mContext's resources; the id from
     * @+id/btn_ok gives "btn_ok". Ids absent from the resource table, such as ones from
     * View.generateViewId(), throw NotFoundException and give null, which callers treat as adding
     * nothing.
     */
    private String getEntryName(int id) {
        try {
            return TLSDK.mContext.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Splits a class name on a literal "$", escaped because split takes a regex. Exactly two parts
     * return the outer class, so "com.example.MainActivity$1" gives "com.example.MainActivity". A
     * name with no "$" or with more than one, as in "com.example.Outer$Inner$1", comes back
     * unchanged.
     */
    private String getWidgetName(String widgetName) {
        String[] widgetTitle = widgetName.split("\\$");
        if (widgetTitle.length == 2) {
            return widgetTitle[0];
        } else {
            return widgetName;
        }
    }

}
