/*
 * Maps this app's layouts to data-binding objects and maps binding ids to property names, using
 * three fixed lookup tables. getLayoutId turns a view tag such as "layout/view_nav_0" into an
 * R.layout id. getDataBinder accepts those same R.layout ids, so the two chain from tag to id to a
 * bound object for a given root view. convertBrIdToString reads a separate static name table by
 * index. The methods keep no per-instance state and answer unknown input with 0 or null instead of
 * throwing.
 */
package android.databinding;

import android.view.View;

/**
 * Each method depends only on its arguments and static constants, so any instance gives the same
 * answers and calls need no particular order.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Binds an already inflated root view to the binding class for its layout. The layout id
     * selects one static bind(view, bindingComponent) call, whose result is returned directly. For
     * example, R.layout.activity_main yields ActivityMainBinding.bind(view, bindingComponent). Any
     * id outside the listed layouts skips the switch and returns null, so callers must check for
     * null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Every case returns, so no case falls through into the next. A layout added to the app
        // has to get its own case here and in getLayoutId, or it binds to null.
        switch(layoutId) {
        case cn.raldadex.apps.citymanager.R.layout.activity_addrestaurant:
            return cn.raldadex.apps.citymanager.databinding.ActivityAddrestaurantBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.activity_base_layout:
            return cn.raldadex.apps.citymanager.databinding.ActivityBaseLayoutBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.activity_main:
            return cn.raldadex.apps.citymanager.databinding.ActivityMainBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.activity_poiinfo_detail:
            return cn.raldadex.apps.citymanager.databinding.ActivityPoiinfoDetailBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.activity_submit_success:
            return cn.raldadex.apps.citymanager.databinding.ActivitySubmitSuccessBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.dialog_filter:
            return cn.raldadex.apps.citymanager.databinding.DialogFilterBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.fragment_map:
            return cn.raldadex.apps.citymanager.databinding.FragmentMapBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.fragment_prey:
            return cn.raldadex.apps.citymanager.databinding.FragmentPreyBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.item_poi_cluedetail:
            return cn.raldadex.apps.citymanager.databinding.ItemPoiCluedetailBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.layout_markerinfo_status:
            return cn.raldadex.apps.citymanager.databinding.LayoutMarkerinfoStatusBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.layout_npc:
            return cn.raldadex.apps.citymanager.databinding.LayoutNpcBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.layout_search_clues_child_item:
            return cn.raldadex.apps.citymanager.databinding.LayoutSearchCluesChildItemBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.layout_search_clues_group_item:
            return cn.raldadex.apps.citymanager.databinding.LayoutSearchCluesGroupItemBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.layout_task_operation_item:
            return cn.raldadex.apps.citymanager.databinding.LayoutTaskOperationItemBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.layout_task_poi_detail_item:
            return cn.raldadex.apps.citymanager.databinding.LayoutTaskPoiDetailItemBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_bottombar:
            return cn.raldadex.apps.citymanager.databinding.ViewBottombarBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_common_header:
            return cn.raldadex.apps.citymanager.databinding.ViewCommonHeaderBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_nav:
            return cn.raldadex.apps.citymanager.databinding.ViewNavBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_poi_cardinfo:
            return cn.raldadex.apps.citymanager.databinding.ViewPoiCardinfoBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_poi_success:
            return cn.raldadex.apps.citymanager.databinding.ViewPoiSuccessBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_poi_success_more:
            return cn.raldadex.apps.citymanager.databinding.ViewPoiSuccessMoreBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_poiinfo:
            return cn.raldadex.apps.citymanager.databinding.ViewPoiinfoBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_poiinfo_base:
            return cn.raldadex.apps.citymanager.databinding.ViewPoiinfoBaseBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_poiinfo_header:
            return cn.raldadex.apps.citymanager.databinding.ViewPoiinfoHeaderBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_poiinfo_toolbar:
            return cn.raldadex.apps.citymanager.databinding.ViewPoiinfoToolbarBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_poiinfodetail_base:
            return cn.raldadex.apps.citymanager.databinding.ViewPoiinfodetailBaseBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_roombottombar:
            return cn.raldadex.apps.citymanager.databinding.ViewRoombottombarBinding.bind(view, bindingComponent);
        case cn.raldadex.apps.citymanager.R.layout.view_topview:
            return cn.raldadex.apps.citymanager.databinding.ViewTopviewBinding.bind(view, bindingComponent);
        }
        // Reached for 0, for any layout without a binding class, and for ids from another resource
        // table.
        return null;
    }

    /**
     * Every call returns null, whatever views or layoutId it receives. For this overload, callers
     * therefore see the same result as for an unknown layout in the single-view version.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a layout tag into an R.layout id, returning 0 when the tag is null or not recognised.
     * The switch on hashCode narrows the tag to at most one candidate. Then equals confirms the
     * full string, because different strings can share a hash code. For example,
     * "layout/fragment_map_0" hits its hash case, passes equals, and returns
     * R.layout.fragment_map.
     */
    int getLayoutId(String tag) {
        // Guards the hashCode call below, which would throw a NullPointerException on a null tag.
        if (tag == null) {
            // 0 is the "no layout" answer here, the same value returned at the end for unknown
            // tags.
            return 0;
        }
        // String.hashCode depends only on the characters, so the same tag always lands on the same
        // case label.
        final int code = tag.hashCode();
        // Each case label pairs with exactly one expected tag string, and every tag ends in "_0".
        switch(code) {
            // Matching the hash alone is not enough. Without the equals check, a different tag
            // with the same hash code would wrongly return this layout.
            case -2123398940: {
                if(tag.equals("layout/activity_addrestaurant_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.activity_addrestaurant;
                }
                // Breaking instead of returning lets a hash match whose text differs fall through
                // to the final return 0.
                break;
            }
            case -1378865398: {
                if(tag.equals("layout/layout_markerinfo_status_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.layout_markerinfo_status;
                }
                break;
            }
            case -1356673382: {
                if(tag.equals("layout/view_poiinfo_header_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_poiinfo_header;
                }
                break;
            }
            case -1297443629: {
                if(tag.equals("layout/layout_task_poi_detail_item_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.layout_task_poi_detail_item;
                }
                break;
            }
            case -884409263: {
                if(tag.equals("layout/fragment_prey_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.fragment_prey;
                }
                break;
            }
            case -808095315: {
                if(tag.equals("layout/view_poiinfodetail_base_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_poiinfodetail_base;
                }
                break;
            }
            case -619284468: {
                if(tag.equals("layout/view_poi_success_more_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_poi_success_more;
                }
                break;
            }
            case -582114857: {
                if(tag.equals("layout/item_poi_cluedetail_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.item_poi_cluedetail;
                }
                break;
            }
            case -447438621: {
                if(tag.equals("layout/fragment_map_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.fragment_map;
                }
                break;
            }
            case -434273342: {
                if(tag.equals("layout/layout_npc_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.layout_npc;
                }
                break;
            }
            case -258874: {
                if(tag.equals("layout/layout_task_operation_item_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.layout_task_operation_item;
                }
                break;
            }
            case 108689962: {
                if(tag.equals("layout/view_poi_success_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_poi_success;
                }
                break;
            }
            case 193896795: {
                if(tag.equals("layout/dialog_filter_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.dialog_filter;
                }
                break;
            }
            case 262070628: {
                if(tag.equals("layout/view_bottombar_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_bottombar;
                }
                break;
            }
            case 297228912: {
                if(tag.equals("layout/layout_search_clues_group_item_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.layout_search_clues_group_item;
                }
                break;
            }
            case 334209048: {
                if(tag.equals("layout/activity_submit_success_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.activity_submit_success;
                }
                break;
            }
            case 417900212: {
                if(tag.equals("layout/activity_poiinfo_detail_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.activity_poiinfo_detail;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.activity_main;
                }
                break;
            }
            case 485971734: {
                if(tag.equals("layout/view_topview_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_topview;
                }
                break;
            }
            case 690694366: {
                if(tag.equals("layout/view_poiinfo_base_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_poiinfo_base;
                }
                break;
            }
            case 692340816: {
                if(tag.equals("layout/view_poiinfo_toolbar_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_poiinfo_toolbar;
                }
                break;
            }
            case 800001065: {
                if(tag.equals("layout/view_roombottombar_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_roombottombar;
                }
                break;
            }
            case 1082404729: {
                if(tag.equals("layout/view_poi_cardinfo_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_poi_cardinfo;
                }
                break;
            }
            case 1135724564: {
                if(tag.equals("layout/view_poiinfo_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_poiinfo;
                }
                break;
            }
            case 1397956915: {
                if(tag.equals("layout/layout_search_clues_child_item_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.layout_search_clues_child_item;
                }
                break;
            }
            case 1493377374: {
                if(tag.equals("layout/activity_base_layout_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.activity_base_layout;
                }
                break;
            }
            case 1632394751: {
                if(tag.equals("layout/view_nav_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_nav;
                }
                break;
            }
            case 2090580733: {
                if(tag.equals("layout/view_common_header_0")) {
                    return cn.raldadex.apps.citymanager.R.layout.view_common_header;
                }
                break;
            }
        }
        // Covers tags whose hash matches no case and hash matches whose full text differed. A tag
        // such as "layout/fragment_map_1" ends here, either way.
        return 0;
    }

    /**
     * Returns the property name stored at position id, or null when id is outside the table. The
     * table has 37 entries, so ids run from 0 to 36. For example, 0 gives "_all", 1 gives "bean",
     * and 36 gives "viewmodel", while 37 or -1 gives null.
     */
    String convertBrIdToString(int id) {
        // The lower bound stops an ArrayIndexOutOfBoundsException on negative ids. The upper bound
        // compares against the live array length, so the check follows the table's size.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The id is the array index itself. No search is done, so the result depends entirely on
        // the order of sKeys.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holds the name table in a static nested class. Java initialises it on first use, so the
     * array is built only when convertBrIdToString first reads it.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the id, starting with "_all" at 0. The names are in ascending
         * character order, which puts the underscore entry before all the lowercase ones.
         * Inserting or removing a name shifts every later id by one, so any id that refers to a
         * later entry would then resolve to a different name.
         */
        static String[] sKeys = new String[]{
            "_all",
            "bean",
            "bounty",
            "bountyFrom",
            "bountyTo",
            "bountyUnit",
            "cellphone",
            "clues",
            "data",
            "email",
            "enAddress",
            "enName",
            "header",
            "home",
            "id",
            "isAvailable",
            "isCollection",
            "isOnlyCollection",
            "isOnlyShowMe",
            "isProcessing",
            "latitude",
            "localAddress",
            "localName",
            "longitude",
            "map",
            "maxBounty",
            "minBounty",
            "npc",
            "phone",
            "poiCount",
            "poiType",
            "prey",
            "queryId",
            "type",
            "typeName",
            "types",
            "viewmodel"};
    }
}
