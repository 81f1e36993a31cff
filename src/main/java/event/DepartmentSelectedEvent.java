package event;

import com.priridex.mednews.data.entity.DepartmentListData;

/**
 * Posted when a tag (pid 1) or a department (pid 2) was picked for the profile.
 */
public class DepartmentSelectedEvent {
    private final int pid;
    private final DepartmentListData childDepartmentListData;

    public DepartmentSelectedEvent(int pid, DepartmentListData childDepartmentListData) {
        this.pid = pid;
        this.childDepartmentListData = childDepartmentListData;
    }

    public int getPid() {
        return pid;
    }

    public DepartmentListData getChildDepartmentListData() {
        return childDepartmentListData;
    }
}
