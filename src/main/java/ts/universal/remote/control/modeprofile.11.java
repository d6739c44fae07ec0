package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common keywords = null;
    public common commonModule = null;
    public ini iniConfig = null;

    /**
     * Steps forward through positionData.items from selectedPosition, wrapping from last to first,
     * until isValidPosition accepts the item; returns -1 when position 1 is not valid.
     */
    public int findFirst() throws Exception {
        // Tim vi tri hop le tiep theo trong danh sach (vong lap quanh danh sach)
        if (selectedPosition < 0) {
            selectedPosition = getInitialPosition();
        }
        if (selectedPosition < 0) {
            common.positionData.items.Get(0);
        }
        // A selection of 0 starts the search from 10.
        if (selectedPosition == 0) {
            selectedPosition = 10;
        }
        int result;
        if (Common.Not(common.positionData.isValidPosition(1))) {
            result = -1;
        } else {
            result = selectedPosition;
            boolean found = false;
            while (!found) {
                // Neu chi so hien tai khong co trong danh sach
                if (common.positionData.items.IndexOf(result) < 0) {
                    // A start value missing from the list restarts at the first item, e.g. items
                    // [2,5,9] from 7 give 2.
                    result = (int) BA.ObjectToNumber(common.positionData.items.Get(0));
                } else if (common.positionData.items.IndexOf(result)
                        >= common.positionData.items.getSize() - 1) {
                    // Neu da o cuoi, quay ve dau
                    result = (int) BA.ObjectToNumber(common.positionData.items.Get(0));
                } else {
                    // Lay chi so tiep theo trong danh sach
                    result = (int) BA.ObjectToNumber(
                            common.positionData.items.Get(
                                    common.positionData.items.IndexOf(result) + 1));
                }
                int checkPos = result;
                found = common.positionData.isValidPosition(checkPos);
            }
        }
        return result;
    }

    /**
     * Returns currentIndex + 1 only when currentIndex is not allowed and the next index is within
     * 40 - 2*margin (margin 5 gives 30); otherwise 0.
     */
    public int findPrevious() throws Exception {
        // Neu currentIndex khong hop le thi tra ve currentIndex + 1 (trong gioi han), nguoc lai tra ve 0
        int result = 0;
        if (!isAllowed(currentIndex)) {
            int next = currentIndex + 1;
            if (next <= 40 - ini.margin * 2) {
                // With lockFavs set, an allowed next index yields 0 instead.
                if (isAllowed(currentIndex + 1) && ini.lockFavs) {
                    return result;
                }
                result = currentIndex + 1;
            }
        }
        return result;
    }

    /**
     * Same walk as findFirst, but stepping backward and wrapping from first to last.
     */
    public int findLast() throws Exception {
        // Tim vi tri hop le truoc do trong danh sach (vong lap quanh danh sach)
        if (selectedPosition < 0) {
            selectedPosition = getInitialPosition();
        }
        if (selectedPosition < 0) {
            common.positionData.items.Get(0);
        }
        if (selectedPosition == 0) {
            selectedPosition = 10;
        }
        int position;
        if (Common.Not(common.positionData.isValidPosition(1))) {
            position = -1;
        } else {
            position = selectedPosition;
            boolean found = false;
            while (!found) {
                // Neu chi so hien tai khong co trong danh sach hoac o dau, quay ve cuoi
                if (common.positionData.items.IndexOf(position) <= 0) {
                    position = (int) BA.ObjectToNumber(
                            common.positionData.items.Get(
                                    common.positionData.items.getSize() - 1));
                } else {
                    // Lay chi so truoc do trong danh sach
                    position = (int) BA.ObjectToNumber(
                            common.positionData.items.Get(
                                    common.positionData.items.IndexOf(position) - 1));
                }
                int checkPos = position;
                found = common.positionData.isValidPosition(checkPos);
            }
        }
        return position;
    }

    public int getStartIndex() throws Exception {
        int result = 0;
        // From 0, takes the first allowed index up to the limit inclusive; with lockFavs, the one
        // before it, but never below 0.
        if (currentIndex == 0) {
            // Tim vi tri hop le dau tien tu 0
            int limit = 40 - ini.margin * 2;
            for (int i = 0; i <= limit; i++) {
                if (isAllowed(i)) {
                    if (ini.lockFavs) {
                        i--;
                    }
                    if (i != -1) {
                        result = i;
                    }
                    return result;
                }
            }
            // With no allowed index in range, the limit itself is returned.
            return 40 - ini.margin * 2;
        }
        // Any other index steps back by one without an allowed check.
        result = currentIndex - 1;
        return result;
    }
}
