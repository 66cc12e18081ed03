/*
 * Keeps an ordered list of open FragmentActivity instances in one shared object, so code can look
 * them up, pop them or finish them together. addActivity appends and removeActivity deletes, so
 * getFragmentActivity and popActivity treat the last element as the current screen. The list is a
 * plain ArrayList; only getInstance is synchronized.
 */
package com.selvonix.yysc.utils;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.utils.OkLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity的管理工具类
 * 1、添加Activity到堆栈
 * 2、获取当前Activity上的Activity实例
 * 3、删除Activity堆栈
 * 4、删除所有Activity堆栈
 * 5、获取堆栈中的Activity数量
 * 6、获取当前Activity
 * 7、结束程序
 *
 */
public class ManagerUtils {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    public static ManagerUtils managerUtils = new ManagerUtils();
    private List<FragmentActivity> mList = new ArrayList<>(); //存放activity的堆栈

    //synchronized 方法控制对类的修改，每次让一个线程访问它的这个代码块，其他线程只能等待。
    public static synchronized ManagerUtils getInstance() {
        return managerUtils;
    }

    /**
     * 添加Activity到堆栈
     *
     * @param activity
     */
    public void addActivity(FragmentActivity activity) {
        // Null is ignored, and the same activity can be added more than once.
        if (activity != null) {
            mList.add(activity);
        }
    }

    /**
     * 判断是否有这个界面
     *
     * @param activity
     * @return
     */
    public boolean haveActivity(String activity) {
        for (FragmentActivity fragmentActivity : mList) {
            // Matches against the fully qualified class name, such as a.b.MainActivity, not the
            // simple name.
            if (fragmentActivity.getComponentName().getClassName().equals(activity)) {
                OkLogger.e("--------------------" + fragmentActivity.getComponentName().getClassName());
                return true;
            }
        }
        return false;
    }

    /**
     * 删除Activity堆栈
     */
    public void removeActivity(FragmentActivity activity) {
        // Only the first matching entry is removed.
        if (activity != null && mList.contains(activity)) {
            mList.remove(activity);
        }
    }

    /**
     * 删除所有Activity堆栈
     */
    public void deleteAll() {
        if (mList != null && mList.size() > 0) {
            for (FragmentActivity activity : mList) {
                // Each activity is asked to finish, then all references are dropped at once.
                activity.finish();
            }
            mList.clear();
        }
    }

    /**
     * 获取当前运行的Activity
     *
     * @return
     */
    public FragmentActivity getFragmentActivity() {
        // Throws IndexOutOfBoundsException when the list is empty.
        return mList.get(mList.size() - 1);
    }

    /**
     * 将当前activity移出堆栈
     */
    public void popActivity() {
        // Drops the last entry without finishing it; an empty list throws
        // IndexOutOfBoundsException.
        FragmentActivity activity = mList.get(mList.size() - 1);
        removeActivity(activity);
    }

    /**
     * 返回当前集合中元素个数
     *
     * @return
     */
    public int getNum() {
        return mList.size();
    }

    /**
     * 结束程序
     */
    public void finishProgram() {
        // Ends the current process at once; activities in the list are not finished first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
