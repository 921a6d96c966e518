/*
 * Builds two fixed branch entries in the constructor, adds them to branchList, and publishes that
 * list through the branches LiveData, so an observer sees both entries as soon as it subscribes.
 */
package app.network.callback;

import androidx.lifecycle.MutableLiveData;

import com.dornetro.onlinestore.models.BranchVO;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a fixed list of branches and publishes it through {@link #branches}.
 *
 * branchList stores the branch objects that are set into branches.
 */
public final class BranchViewModel extends BaseViewModel {
    public MutableLiveData<List<BranchVO>> branches = new MutableLiveData<>();
    public List<BranchVO> branchList = new ArrayList<>();

    public BranchViewModel() {
        BranchVO branchVO0 = new BranchVO();
        branchVO0.setBranchId(1L);
        branchVO0.setName("Head Office");
        branchVO0.setAddress("No.(1/10), Example Street, Example City.");
        branchVO0.setLatitude(19.739303);
        branchVO0.setLongitude(96.204985);
        branchVO0.setOpenStatus("Open");
        branchVO0.setOpeningHour("8:00 AM to 9:00 PM");
        branchVO0.setPhoneNo("09 555 010 001");
        Intrinsics.checkNotNull(this.branchList);
        // Both entries are added before the setValue call below, so the published list already
        // holds branch ids 1 and 2 in that order.
        this.branchList.add(branchVO0);

        BranchVO branchVO1 = new BranchVO();
        branchVO1.setBranchId(2L);
        branchVO1.setName("Office - 1");
        branchVO1.setAddress("Nay Pyi Taw");
        branchVO1.setLatitude(19.747153);
        branchVO1.setLongitude(96.118172);
        branchVO1.setOpenStatus("Open");
        branchVO1.setOpeningHour("8:00 AM to 9:00 PM");
        branchVO1.setPhoneNo("09 555 010 002");
        Intrinsics.checkNotNull(this.branchList);
        this.branchList.add(branchVO1);

        Intrinsics.checkNotNull(this.branches);
        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there.
        this.branches.setValue(this.branchList);
    }
}
