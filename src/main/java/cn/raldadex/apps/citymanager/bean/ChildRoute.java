/*
 * Describes one entry of a task's child sections and checks its state against a TaskDataSet by
 * calling named methods on it through reflection. Room checks pick the image-task or plain variant
 * from MyApplication.taskType.
 */
package cn.raldadex.apps.citymanager.bean;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;

import java.lang.reflect.Method;
import java.util.List;

public class ChildRoute {
    public String childName = "";
    public String methodName = "";
    public String isErrorMethod = "";
    public Class className  ;

    /**
     * methodName and isErrorMethod must name public no-argument methods of the TaskDataSet's
     * runtime class that return boolean.
     */
    public ChildRoute(String childName,Class className, String methodName, String isErrorMethod) {
        this.childName = childName;
        this.className = className;
        this.methodName = methodName;
        this.isErrorMethod = isErrorMethod;
    }

    /**
     * Any failure, such as a missing method, a thrown exception or a null or non-boolean result,
     * is printed and reported as false.
     */
    public boolean isComplete(TaskDataSet taskDataSet) {
        try {
            Method method = taskDataSet.getClass().getMethod(methodName);
            return (boolean) method.invoke(taskDataSet);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isError(TaskDataSet taskDataSet) {
        try {
            Method method = taskDataSet.getClass().getMethod(isErrorMethod);
            return (boolean) method.invoke(taskDataSet);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Calling equals on the literal means a null taskType falls through to the plain room check.
     */
    public boolean isRoomInfoValid(TaskDataSet taskDataSet, RoomInfo roomInfo) {
        return "ImageCollectionTask".equals(MyApplication.taskType) ?
                taskDataSet.isImageRoomValid(roomInfo) : taskDataSet.isRoomInfoValid(roomInfo);

    }

    /**
     * Only the first error message whose id equals roomInfo.id is checked, so roomInfo.id must be
     * non-null; no list, an empty list or no match gives false.
     */
    public boolean isRoomInfoError(TaskDataSet taskDataSet, RoomInfo roomInfo) {
        boolean isError = false;
        List<RoomErrorMsg> roomErrorMsgs = taskDataSet.getRoomErrorMsgs();
        if (roomErrorMsgs != null && !roomErrorMsgs.isEmpty()) {
            for (RoomErrorMsg item : roomErrorMsgs) {
                if (roomInfo.id.equals(item.getId())) {
                    isError = "ImageCollectionTask".equals(MyApplication.taskType) ? taskDataSet.isImageRoomError(item) : taskDataSet.isRoomInfoError(item);
                    break;
                }
            }

        }
        return isError;
    }
}
