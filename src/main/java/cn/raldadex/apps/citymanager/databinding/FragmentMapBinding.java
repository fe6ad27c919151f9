/*
 * Binds the map fragment's layout to a MapViewModel and an NPCViewModel, turning their
 * ObservableBoolean flags into view visibility and clickability. The constructor locates every
 * view once and then calls invalidateAll. After that, setters and observable callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the
 * object lock, reads only the observables whose bits are set, re-registers listeners on them and
 * pushes the results onto the matching views. The included NPC layout is driven through its own
 * LayoutNpcBinding, which receives the NPC view model and is executed at the end of each pass.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.HunterDiffuseView;
import cn.raldadex.apps.citymanager.view.HunterJumpView;
import cn.raldadex.apps.citymanager.viewmodel.MapViewModel;
import cn.raldadex.apps.citymanager.viewmodel.NPCViewModel;

import com.google.android.gms.maps.MapView;

/**
 * Holds direct references to the layout's views so callers need no findViewById. Public fields are
 * views with ids; the private mboundView fields are views that only carry bound expressions.
 */
public class FragmentMapBinding extends ViewDataBinding {
    /**
     * Describes the one included layout: layout_npc sits inside view 0, and its binding occupies
     * slot 13 of the 23-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14–22 for views that are found by id and have no bound expressions,
     * so executeBindings never touches them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final HunterDiffuseView diffuseView;
    public final MapView googlemapCity;
    public final HunterJumpView hjvReward;
    public final ImageView ivFilter;
    public final ImageView ivGold;
    public final ImageView ivHelp;
    public final ImageView ivLocation;
    public final ImageView ivNewhand;
    public final ImageView ivRadar;
    public final ImageView ivReward;
    public final ImageView ivSearch;
    public final RelativeLayout layoutMapTitle;
    public final LinearLayout llyMapbuttons;
    public final LinearLayout llyMaphelp;
    public final LinearLayout llyMapmessage;
    /**
     * Pending-work bitmask. Bits 0–13 (values 1 to 8192) mirror the local field ids 0–13 handled
     * by onFieldChange. Bit 14 (16384) marks a new NPCViewModel, bit 15 (32768) a new MapViewModel
     * and bit 16 (65536) a full invalidation. Outside the constructor it is read and written only
     * inside synchronized(this).
     */
    private long mDirtyFlags;
    private MapViewModel mMap;
    private final RelativeLayout mboundView0;
    /**
     * Views 10 and 5 have no id; they are kept only so executeBindings can toggle their
     * visibility.
     */
    private final HunterJumpView mboundView10;
    private final HunterJumpView mboundView5;
    private NPCViewModel mNpc;
    /**
     * Mapbox map view found by id in slot 14; like googlemapCity in slot 15, no expression in this
     * class drives it.
     */
    public final com.mapbox.mapboxsdk.maps.MapView mapCity;
    public final RelativeLayout rlyNewhandclue;
    /**
     * Binding of the included NPC layout (slot 13); this class sets its root visibility and its
     * NPC model.
     */
    public final LayoutNpcBinding rlyNpc;
    public final TextView tvCityName;
    public final TextView tvMapmessage;

    static {
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"layout_npc"}, new int[]{13}, new int[]{R.layout.layout_npc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_city, 14);
        sViewsWithIds.put(R.id.googlemap_city, 15);
        sViewsWithIds.put(R.id.lly_mapbuttons, 16);
        sViewsWithIds.put(R.id.lly_maphelp, 17);
        sViewsWithIds.put(R.id.iv_help, 18);
        sViewsWithIds.put(R.id.tv_mapmessage, 19);
        sViewsWithIds.put(R.id.iv_gold, 20);
        sViewsWithIds.put(R.id.layout_map_title, 21);
        sViewsWithIds.put(R.id.tv_city_name, 22);
    }

    public FragmentMapBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 14 as the number of observable local fields, matching ids 0–13 in onFieldChange.
        super(bindingComponent, root, 14);
        // All bits are set here until invalidateAll below replaces them with the single
        // full-invalidation bit.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills 23 slots: 0–12 from binding tags, 13 from the
        // included layout and 14–22 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.diffuseView = (HunterDiffuseView) bindings[7];
        // Bound views were found through their tags, so those tags are cleared here. The id-only
        // views from slot 14 upward keep their tags.
        this.diffuseView.setTag(null);
        this.googlemapCity = (MapView) bindings[15];
        this.hjvReward = (HunterJumpView) bindings[11];
        this.hjvReward.setTag(null);
        this.ivFilter = (ImageView) bindings[1];
        this.ivFilter.setTag(null);
        this.ivGold = (ImageView) bindings[20];
        this.ivHelp = (ImageView) bindings[18];
        this.ivLocation = (ImageView) bindings[3];
        this.ivLocation.setTag(null);
        this.ivNewhand = (ImageView) bindings[9];
        this.ivNewhand.setTag(null);
        this.ivRadar = (ImageView) bindings[4];
        this.ivRadar.setTag(null);
        this.ivReward = (ImageView) bindings[12];
        this.ivReward.setTag(null);
        this.ivSearch = (ImageView) bindings[2];
        this.ivSearch.setTag(null);
        this.layoutMapTitle = (RelativeLayout) bindings[21];
        this.llyMapbuttons = (LinearLayout) bindings[16];
        this.llyMaphelp = (LinearLayout) bindings[17];
        this.llyMapmessage = (LinearLayout) bindings[6];
        this.llyMapmessage.setTag(null);
        this.mapCity = (com.mapbox.mapboxsdk.maps.MapView) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (HunterJumpView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (HunterJumpView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlyNewhandclue = (RelativeLayout) bindings[8];
        this.rlyNewhandclue.setTag(null);
        this.rlyNpc = (LayoutNpcBinding) bindings[13];
        // Registers the included NPC binding as a child of this one.
        setContainedBinding(this.rlyNpc);
        this.tvCityName = (TextView) bindings[22];
        this.tvMapmessage = (TextView) bindings[19];
        // Attaches this binding to the root view so the data binding library can look it up from
        // that view later.
        setRootTag(root);
        // Schedules the first full bind, so the first executeBindings pass updates every bound
        // view.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding. Assigning 65536 instead of OR-ing it in is enough, because
     * every mask tested in executeBindings includes that bit, so all bound views are refreshed.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536;
        }
        // The child binding is invalidated too, so its views are refreshed in the same pass via
        // executeBindingsOn.
        this.rlyNpc.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending either here or in the included NPC binding; the child is checked
     * outside the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rlyNpc.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Generic setter used by the binding framework. Id 27 goes to setNpc, id 24 goes to setMap,
     * and any other id returns false to signal that this layout has no such variable. A wrong
     * object type for a known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27:
                setNpc((NPCViewModel) variable);
                break;
            case 24:
                setMap((MapViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the NPC view model and flags bit 16384, so the next pass re-reads isNPCVisible and
     * hands the model to the child binding. Null is accepted; it makes isNPCVisible read as false
     * and so hides the NPC layout.
     */
    public void setNpc(NPCViewModel Npc) {
        this.mNpc = Npc;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        // Notifies property observers of id 27 before the rebind is scheduled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public NPCViewModel getNpc() {
        return this.mNpc;
    }

    /**
     * Same pattern for the map view model with bit 32768. Every map mask includes that bit, so
     * swapping the model refreshes all twelve map-driven properties and re-registers listeners on
     * the new model's observables. A null model makes every flag read as false.
     */
    public void setMap(MapViewModel Map) {
        this.mMap = Map;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public MapViewModel getMap() {
        return this.mMap;
    }

    /**
     * Called when a registered observable changes. localFieldId is the id passed to
     * updateRegistration in executeBindings, and it selects the handler and therefore the dirty
     * bit. Returning true tells the framework a rebind is needed; unknown ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMapIsRadarEnable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMapIsFilterEnable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeMapIsRadarFingerVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeMapIsRadarVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeMapIsRewardClueVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeNpcIsNPCVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeMapIsNewHandClueFingerVisible((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeMapIsRewardClueFingerVisible((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeMapIsSearchEnable((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeRlyNpc((LayoutNpcBinding) object, fieldId);
            case 10:
                return onChangeMapIsLocationEnable((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeMapIsNewHandLayoutVisible((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeMapIsMessageVisible((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeMapIsNewHandClueVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * An ObservableBoolean reports a value change with fieldId 0, and only then is bit 1 set. Each
     * handler below has this shape with its own bit, equal to 1 shifted left by its local field id
     * (for example, id 13 gives 8192).
     */
    private boolean onChangeMapIsRadarEnable(ObservableBoolean MapIsRadarEnable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsFilterEnable(ObservableBoolean MapIsFilterEnable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsRadarFingerVisible(ObservableBoolean MapIsRadarFingerVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsRadarVisible(ObservableBoolean MapIsRadarVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsRewardClueVisible(ObservableBoolean MapIsRewardClueVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only the NPC observable uses bit 32. That bit is tested by the NPC mask 81952, not by any
     * map mask.
     */
    private boolean onChangeNpcIsNPCVisible(ObservableBoolean NpcIsNPCVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsNewHandClueFingerVisible(ObservableBoolean MapIsNewHandClueFingerVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsRewardClueFingerVisible(ObservableBoolean MapIsRewardClueFingerVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsSearchEnable(ObservableBoolean MapIsSearchEnable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeRlyNpc(LayoutNpcBinding RlyNpc, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsLocationEnable(ObservableBoolean MapIsLocationEnable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsNewHandLayoutVisible(ObservableBoolean MapIsNewHandLayoutVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMapIsMessageVisible(ObservableBoolean MapIsMessageVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 8192 feeds mask 106496, which controls ivNewhand.
     */
    private boolean onChangeMapIsNewHandClueVisible(ObservableBoolean MapIsNewHandClueVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Applies pending changes. A property block runs only when its mask meets the snapshot, and
     * every mask combines the property's own bit with its view model's bit and the
     * full-invalidation bit 65536. For example, setting map.isRadarVisible to false sets bit 8.
     * Masks 114143 and 98312 both contain 8, so the value is read, 8 (View.GONE) is computed and
     * diffuseView is hidden, while blocks such as 98305 for ivRadar are skipped.
     */
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Snapshot, then clear, under the lock. A change that arrives while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults reach a view only when its block ran with a missing model or observable,
        // because each view setter below uses the same mask as the block that computes its value.
        int npcIsNPCVisibleViewVISIBLEViewGONE = 0;
        int mapIsRadarVisibleViewVISIBLEViewGONE = 0;
        int mapIsRadarFingerVisibleViewVISIBLEViewGONE = 0;
        int mapIsRewardClueVisibleViewVISIBLEViewGONE = 0;
        int mapIsNewHandClueFingerVisibleViewVISIBLEViewGONE = 0;
        int mapIsRewardClueFingerVisibleViewVISIBLEViewGONE = 0;
        int mapIsNewHandLayoutVisibleViewVISIBLEViewGONE = 0;
        int mapIsMessageVisibleViewVISIBLEViewGONE = 0;
        int mapIsNewHandClueVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean npcIsNPCVisibleGet = false;
        boolean mapIsRadarEnableGet = false;
        boolean mapIsFilterEnableGet = false;
        boolean mapIsRadarFingerVisibleGet = false;
        boolean mapIsRadarVisibleGet = false;
        boolean mapIsRewardClueVisibleGet = false;
        boolean mapIsNewHandClueFingerVisibleGet = false;
        boolean mapIsRewardClueFingerVisibleGet = false;
        boolean mapIsSearchEnableGet = false;
        boolean mapIsLocationEnableGet = false;
        boolean mapIsNewHandLayoutVisibleGet = false;
        boolean mapIsMessageVisibleGet = false;
        boolean mapIsNewHandClueVisibleGet = false;
        ObservableBoolean npcIsNPCVisible = null;
        ObservableBoolean mapIsRadarEnable = null;
        ObservableBoolean mapIsFilterEnable = null;
        ObservableBoolean mapIsRadarFingerVisible = null;
        ObservableBoolean mapIsRadarVisible = null;
        ObservableBoolean mapIsRewardClueVisible = null;
        ObservableBoolean mapIsNewHandClueFingerVisible = null;
        ObservableBoolean mapIsRewardClueFingerVisible = null;
        ObservableBoolean mapIsSearchEnable = null;
        ObservableBoolean mapIsLocationEnable = null;
        ObservableBoolean mapIsNewHandLayoutVisible = null;
        ObservableBoolean mapIsMessageVisible = null;
        ObservableBoolean mapIsNewHandClueVisible = null;
        // Copied to locals so the whole pass uses one reference for each model.
        NPCViewModel npc = this.mNpc;
        MapViewModel map = this.mMap;
        // 81952 = 65536 + 16384 + 32: a full invalidation, a new NPC model, or a change in its
        // isNPCVisible observable.
        if ((81952 & dirtyFlags) != 0) {
            if (npc != null) {
                npcIsNPCVisible = npc.isNPCVisible;
            }
            // Re-subscribes local field 5 to the current observable, or drops the listener when it
            // is null. This stops a replaced model's old observable from triggering rebinds.
            updateRegistration(5, npcIsNPCVisible);
            if (npcIsNPCVisible != null) {
                npcIsNPCVisibleGet = npcIsNPCVisible.get();
            }
            if ((81952 & dirtyFlags) != 0) {
                if (npcIsNPCVisibleGet) {
                    dirtyFlags2 = dirtyFlags | 268435456;
                } else {
                    dirtyFlags2 = dirtyFlags | 134217728;
                }
                dirtyFlags = dirtyFlags2;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. A missing model or observable leaves the flag
            // false and so hides the NPC layout.
            if (npcIsNPCVisibleGet) {
                npcIsNPCVisibleViewVISIBLEViewGONE = 0;
            } else {
                npcIsNPCVisibleViewVISIBLEViewGONE = 8;
            }
        }
        // 114143 is 98304 (full invalidation plus new map model) combined with the twelve map
        // observable bits. It excludes 32 and 512, so NPC-only changes skip this whole section.
        if ((114143 & dirtyFlags) != 0) {
            // Each inner mask is 98304 plus one property bit; for example, 98305 = 98304 + 1 for
            // isRadarEnable.
            if ((98305 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsRadarEnable = map.isRadarEnable;
                }
                // Registration ids here match the onFieldChange cases, so a later change to this
                // observable comes back as bit 1.
                updateRegistration(0, mapIsRadarEnable);
                if (mapIsRadarEnable != null) {
                    mapIsRadarEnableGet = mapIsRadarEnable.get();
                }
            }
            if ((98306 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsFilterEnable = map.isFilterEnable;
                }
                updateRegistration(1, mapIsFilterEnable);
                if (mapIsFilterEnable != null) {
                    mapIsFilterEnableGet = mapIsFilterEnable.get();
                }
            }
            if ((98308 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsRadarFingerVisible = map.isRadarFingerVisible;
                }
                updateRegistration(2, mapIsRadarFingerVisible);
                if (mapIsRadarFingerVisible != null) {
                    mapIsRadarFingerVisibleGet = mapIsRadarFingerVisible.get();
                }
                if ((98308 & dirtyFlags) != 0) {
                    if (mapIsRadarFingerVisibleGet) {
                        dirtyFlags2 = dirtyFlags | 4294967296L;
                    } else {
                        dirtyFlags2 = dirtyFlags | 2147483648L;
                    }
                    dirtyFlags = dirtyFlags2;
                }
                if (mapIsRadarFingerVisibleGet) {
                    mapIsRadarFingerVisibleViewVISIBLEViewGONE = 0;
                } else {
                    mapIsRadarFingerVisibleViewVISIBLEViewGONE = 8;
                }
            }
            if ((98312 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsRadarVisible = map.isRadarVisible;
                }
                updateRegistration(3, mapIsRadarVisible);
                if (mapIsRadarVisible != null) {
                    mapIsRadarVisibleGet = mapIsRadarVisible.get();
                }
                if ((98312 & dirtyFlags) != 0) {
                    if (mapIsRadarVisibleGet) {
                        dirtyFlags2 = dirtyFlags | 262144;
                    } else {
                        dirtyFlags2 = dirtyFlags | 131072;
                    }
                    dirtyFlags = dirtyFlags2;
                }
                if (mapIsRadarVisibleGet) {
                    mapIsRadarVisibleViewVISIBLEViewGONE = 0;
                } else {
                    mapIsRadarVisibleViewVISIBLEViewGONE = 8;
                }
            }
            if ((98320 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsRewardClueVisible = map.isRewardClueVisible;
                }
                updateRegistration(4, mapIsRewardClueVisible);
                if (mapIsRewardClueVisible != null) {
                    mapIsRewardClueVisibleGet = mapIsRewardClueVisible.get();
                }
                if ((98320 & dirtyFlags) != 0) {
                    if (mapIsRewardClueVisibleGet) {
                        dirtyFlags2 = dirtyFlags | 1073741824;
                    } else {
                        dirtyFlags2 = dirtyFlags | 536870912;
                    }
                    dirtyFlags = dirtyFlags2;
                }
                if (mapIsRewardClueVisibleGet) {
                    mapIsRewardClueVisibleViewVISIBLEViewGONE = 0;
                } else {
                    mapIsRewardClueVisibleViewVISIBLEViewGONE = 8;
                }
            }
            if ((98368 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsNewHandClueFingerVisible = map.isNewHandClueFingerVisible;
                }
                updateRegistration(6, mapIsNewHandClueFingerVisible);
                if (mapIsNewHandClueFingerVisible != null) {
                    mapIsNewHandClueFingerVisibleGet = mapIsNewHandClueFingerVisible.get();
                }
                if ((98368 & dirtyFlags) != 0) {
                    if (mapIsNewHandClueFingerVisibleGet) {
                        dirtyFlags2 = dirtyFlags | 16777216;
                    } else {
                        dirtyFlags2 = dirtyFlags | 8388608;
                    }
                    dirtyFlags = dirtyFlags2;
                }
                if (mapIsNewHandClueFingerVisibleGet) {
                    mapIsNewHandClueFingerVisibleViewVISIBLEViewGONE = 0;
                } else {
                    mapIsNewHandClueFingerVisibleViewVISIBLEViewGONE = 8;
                }
            }
            if ((98432 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsRewardClueFingerVisible = map.isRewardClueFingerVisible;
                }
                updateRegistration(7, mapIsRewardClueFingerVisible);
                if (mapIsRewardClueFingerVisible != null) {
                    mapIsRewardClueFingerVisibleGet = mapIsRewardClueFingerVisible.get();
                }
                if ((98432 & dirtyFlags) != 0) {
                    if (mapIsRewardClueFingerVisibleGet) {
                        dirtyFlags2 = dirtyFlags | 4194304;
                    } else {
                        dirtyFlags2 = dirtyFlags | 2097152;
                    }
                    dirtyFlags = dirtyFlags2;
                }
                if (mapIsRewardClueFingerVisibleGet) {
                    mapIsRewardClueFingerVisibleViewVISIBLEViewGONE = 0;
                } else {
                    mapIsRewardClueFingerVisibleViewVISIBLEViewGONE = 8;
                }
            }
            if ((98560 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsSearchEnable = map.isSearchEnable;
                }
                updateRegistration(8, mapIsSearchEnable);
                if (mapIsSearchEnable != null) {
                    mapIsSearchEnableGet = mapIsSearchEnable.get();
                }
            }
            if ((99328 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsLocationEnable = map.isLocationEnable;
                }
                updateRegistration(10, mapIsLocationEnable);
                if (mapIsLocationEnable != null) {
                    mapIsLocationEnableGet = mapIsLocationEnable.get();
                }
            }
            // 100352 = 98304 + 2048. This block and the next two follow the same pattern with bits
            // 4096 and 8192.
            if ((100352 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsNewHandLayoutVisible = map.isNewHandLayoutVisible;
                }
                updateRegistration(11, mapIsNewHandLayoutVisible);
                if (mapIsNewHandLayoutVisible != null) {
                    mapIsNewHandLayoutVisibleGet = mapIsNewHandLayoutVisible.get();
                }
                if ((100352 & dirtyFlags) != 0) {
                    if (mapIsNewHandLayoutVisibleGet) {
                        dirtyFlags2 = dirtyFlags | 17179869184L;
                    } else {
                        dirtyFlags2 = dirtyFlags | 8589934592L;
                    }
                    dirtyFlags = dirtyFlags2;
                }
                if (mapIsNewHandLayoutVisibleGet) {
                    mapIsNewHandLayoutVisibleViewVISIBLEViewGONE = 0;
                } else {
                    mapIsNewHandLayoutVisibleViewVISIBLEViewGONE = 8;
                }
            }
            if ((102400 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsMessageVisible = map.isMessageVisible;
                }
                updateRegistration(12, mapIsMessageVisible);
                if (mapIsMessageVisible != null) {
                    mapIsMessageVisibleGet = mapIsMessageVisible.get();
                }
                if ((102400 & dirtyFlags) != 0) {
                    if (mapIsMessageVisibleGet) {
                        dirtyFlags2 = dirtyFlags | 67108864;
                    } else {
                        dirtyFlags2 = dirtyFlags | 33554432;
                    }
                    dirtyFlags = dirtyFlags2;
                }
                if (mapIsMessageVisibleGet) {
                    mapIsMessageVisibleViewVISIBLEViewGONE = 0;
                } else {
                    mapIsMessageVisibleViewVISIBLEViewGONE = 8;
                }
            }
            if ((106496 & dirtyFlags) != 0) {
                if (map != null) {
                    mapIsNewHandClueVisible = map.isNewHandClueVisible;
                }
                updateRegistration(13, mapIsNewHandClueVisible);
                if (mapIsNewHandClueVisible != null) {
                    mapIsNewHandClueVisibleGet = mapIsNewHandClueVisible.get();
                }
                if ((106496 & dirtyFlags) != 0) {
                    if (mapIsNewHandClueVisibleGet) {
                        dirtyFlags2 = dirtyFlags | 1048576;
                    } else {
                        dirtyFlags2 = dirtyFlags | 524288;
                    }
                    dirtyFlags = dirtyFlags2;
                }
                // Unlike the other flags, a false value here yields 4 (View.INVISIBLE), so
                // ivNewhand keeps its space in the layout while hidden.
                if (mapIsNewHandClueVisibleGet) {
                    mapIsNewHandClueVisibleViewVISIBLEViewINVISIBLE = 0;
                } else {
                    mapIsNewHandClueVisibleViewVISIBLEViewINVISIBLE = 4;
                }
            }
        }
        // Each view is touched only when its own mask is dirty, so an unrelated change never
        // resets another view's visibility or clickability.
        if ((98312 & dirtyFlags) != 0) {
            this.diffuseView.setVisibility(mapIsRadarVisibleViewVISIBLEViewGONE);
        }
        if ((98432 & dirtyFlags) != 0) {
            this.hjvReward.setVisibility(mapIsRewardClueFingerVisibleViewVISIBLEViewGONE);
        }
        if ((98306 & dirtyFlags) != 0) {
            // For the four icons driven by the enable flags, only clickability is bound; their
            // visibility is not.
            this.ivFilter.setClickable(mapIsFilterEnableGet);
        }
        if ((99328 & dirtyFlags) != 0) {
            this.ivLocation.setClickable(mapIsLocationEnableGet);
        }
        if ((106496 & dirtyFlags) != 0) {
            this.ivNewhand.setVisibility(mapIsNewHandClueVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((98305 & dirtyFlags) != 0) {
            this.ivRadar.setClickable(mapIsRadarEnableGet);
        }
        if ((98320 & dirtyFlags) != 0) {
            this.ivReward.setVisibility(mapIsRewardClueVisibleViewVISIBLEViewGONE);
        }
        if ((98560 & dirtyFlags) != 0) {
            this.ivSearch.setClickable(mapIsSearchEnableGet);
        }
        if ((102400 & dirtyFlags) != 0) {
            this.llyMapmessage.setVisibility(mapIsMessageVisibleViewVISIBLEViewGONE);
        }
        if ((98368 & dirtyFlags) != 0) {
            this.mboundView10.setVisibility(mapIsNewHandClueFingerVisibleViewVISIBLEViewGONE);
        }
        if ((98308 & dirtyFlags) != 0) {
            this.mboundView5.setVisibility(mapIsRadarFingerVisibleViewVISIBLEViewGONE);
        }
        if ((100352 & dirtyFlags) != 0) {
            this.rlyNewhandclue.setVisibility(mapIsNewHandLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((81952 & dirtyFlags) != 0) {
            // The included layout is shown or hidden through its root view.
            this.rlyNpc.getRoot().setVisibility(npcIsNPCVisibleViewVISIBLEViewGONE);
        }
        // 81920 = 65536 + 16384. The child receives the model only when the model is replaced or
        // everything is invalidated, not when only isNPCVisible changes.
        if ((81920 & dirtyFlags) != 0) {
            this.rlyNpc.setNpc(npc);
        }
        // Runs the child's pending bindings last, after setNpc, so the child binds against the
        // model handed over in this same pass.
        executeBindingsOn(this.rlyNpc);
    }

    /**
     * Inflates fragment_map with the default DataBindingComponent; the four-argument overload does
     * the work.
     */
    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which inflates R.layout.fragment_map into root, passes
     * attachToRoot through and returns the binding for the inflated layout.
     */
    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMapBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_map, root, attachToRoot, bindingComponent);
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then binds the detached root through bind.
     */
    public static FragmentMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_map, null, false), bindingComponent);
    }

    public static FragmentMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is "layout/fragment_map_0", which marks the root of this
     * layout. Any other view, including one with a null tag, throws RuntimeException naming the
     * tag it found.
     */
    public static FragmentMapBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_map_0".equals(view.getTag())) {
            return new FragmentMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
