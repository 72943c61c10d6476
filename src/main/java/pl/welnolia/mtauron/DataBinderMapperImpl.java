/*
 * Maps Android layout resource ids and root-view tags to the binding classes for the 27 layouts
 * listed here, for the androidx data binding runtime to call. getDataBinder turns a resource id
 * into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one string expected for that layout, and constructs the matching binding.
 * getLayoutId runs the same pairing the other way, from tag to resource id. convertBrIdToString
 * resolves property indexes to names, and collectDependencies returns the two other mappers. Every
 * table is static, filled once when its class is initialised, and only read after that.
 */
package pl.welnolia.mtauron;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.welnolia.mtauron.databinding.FragmentArchivePaymentDetailBindingImpl;
import pl.welnolia.mtauron.databinding.FragmentBalanceBindingImpl;
import pl.welnolia.mtauron.databinding.FragmentContractsDetailsBindingImpl;
import pl.welnolia.mtauron.databinding.FragmentEnterMeterBindingImpl;
import pl.welnolia.mtauron.databinding.FragmentEnterMeterFailureBindingImpl;
import pl.welnolia.mtauron.databinding.ItemAddressListBindingImpl;
import pl.welnolia.mtauron.databinding.ItemArchiveListBindingImpl;
import pl.welnolia.mtauron.databinding.ItemCollectNumberListBindingImpl;
import pl.welnolia.mtauron.databinding.ItemContractBindingImpl;
import pl.welnolia.mtauron.databinding.ItemEnterMeterBindingImpl;
import pl.welnolia.mtauron.databinding.ItemFilterDateBindingImpl;
import pl.welnolia.mtauron.databinding.ItemInvoiceAllBindingImpl;
import pl.welnolia.mtauron.databinding.ItemInvoiceAllOtherBindingImpl;
import pl.welnolia.mtauron.databinding.ItemInvoiceArchiveBindingImpl;
import pl.welnolia.mtauron.databinding.ItemIssueCategoryBindingImpl;
import pl.welnolia.mtauron.databinding.ItemIssueTextBindingImpl;
import pl.welnolia.mtauron.databinding.ItemNotificationCenterBindingImpl;
import pl.welnolia.mtauron.databinding.ItemPaymentArchiveBindingImpl;
import pl.welnolia.mtauron.databinding.ItemPaymentSectionBindingImpl;
import pl.welnolia.mtauron.databinding.ItemPokViewSearchSuggestionBindingImpl;
import pl.welnolia.mtauron.databinding.ItemPokWorkingHoursBindingImpl;
import pl.welnolia.mtauron.databinding.ItemReadingHistoryBindingImpl;
import pl.welnolia.mtauron.databinding.ItemTerminalBindingImpl;
import pl.welnolia.mtauron.databinding.ItemUsageHistoryBindingImpl;
import pl.welnolia.mtauron.databinding.ItemUsageHistoryPpeBindingImpl;
import pl.welnolia.mtauron.databinding.LayoutPokDetailsBindingImpl;
import pl.welnolia.mtauron.databinding.LayoutPokInfoBindingImpl;

/**
 * Each layout appears in four places that must stay in step: an index constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. If one of them is missing, the layout yields null or 0 instead of a
 * binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 and are distinct because SparseIntArray.get returns 0 for an unknown key,
   * and getDataBinder reads 0 as a layout it does not handle. A constant of 0 would make its
   * layout unreachable, and two equal constants would make their layouts collide in the switch.
   */
  private static final int LAYOUT_FRAGMENTARCHIVEPAYMENTDETAIL = 1;

  private static final int LAYOUT_FRAGMENTBALANCE = 2;

  private static final int LAYOUT_FRAGMENTCONTRACTSDETAILS = 3;

  private static final int LAYOUT_FRAGMENTENTERMETER = 4;

  private static final int LAYOUT_FRAGMENTENTERMETERFAILURE = 5;

  private static final int LAYOUT_ITEMADDRESSLIST = 6;

  private static final int LAYOUT_ITEMARCHIVELIST = 7;

  private static final int LAYOUT_ITEMCOLLECTNUMBERLIST = 8;

  private static final int LAYOUT_ITEMCONTRACT = 9;

  private static final int LAYOUT_ITEMENTERMETER = 10;

  private static final int LAYOUT_ITEMFILTERDATE = 11;

  private static final int LAYOUT_ITEMINVOICEALL = 12;

  private static final int LAYOUT_ITEMINVOICEALLOTHER = 13;

  private static final int LAYOUT_ITEMINVOICEARCHIVE = 14;

  private static final int LAYOUT_ITEMISSUECATEGORY = 15;

  private static final int LAYOUT_ITEMISSUETEXT = 16;

  private static final int LAYOUT_ITEMNOTIFICATIONCENTER = 17;

  private static final int LAYOUT_ITEMPAYMENTARCHIVE = 18;

  private static final int LAYOUT_ITEMPAYMENTSECTION = 19;

  private static final int LAYOUT_ITEMPOKVIEWSEARCHSUGGESTION = 20;

  private static final int LAYOUT_ITEMPOKWORKINGHOURS = 21;

  private static final int LAYOUT_ITEMREADINGHISTORY = 22;

  private static final int LAYOUT_ITEMTERMINAL = 23;

  private static final int LAYOUT_ITEMUSAGEHISTORY = 24;

  private static final int LAYOUT_ITEMUSAGEHISTORYPPE = 25;

  private static final int LAYOUT_LAYOUTPOKDETAILS = 26;

  private static final int LAYOUT_LAYOUTPOKINFO = 27;

  /**
   * Keys are R.layout resource ids and values are the indexes above. 27 is only the initial
   * capacity, so adding more entries still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Runs once during class initialisation, before any method can read the table. Each resource
    // id must be put only once, because a second put for the same id would overwrite the earlier
    // index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_payment_detail, LAYOUT_FRAGMENTARCHIVEPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contracts_details, LAYOUT_FRAGMENTCONTRACTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_meter, LAYOUT_FRAGMENTENTERMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_meter_failure, LAYOUT_FRAGMENTENTERMETERFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_list, LAYOUT_ITEMARCHIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_number_list, LAYOUT_ITEMCOLLECTNUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract, LAYOUT_ITEMCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enter_meter, LAYOUT_ITEMENTERMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_date, LAYOUT_ITEMFILTERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_all, LAYOUT_ITEMINVOICEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_all_other, LAYOUT_ITEMINVOICEALLOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_archive, LAYOUT_ITEMINVOICEARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_issue_category, LAYOUT_ITEMISSUECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_issue_text, LAYOUT_ITEMISSUETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_center, LAYOUT_ITEMNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_archive, LAYOUT_ITEMPAYMENTARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_section, LAYOUT_ITEMPAYMENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pok_view_search_suggestion, LAYOUT_ITEMPOKVIEWSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pok_working_hours, LAYOUT_ITEMPOKWORKINGHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reading_history, LAYOUT_ITEMREADINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_terminal, LAYOUT_ITEMTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_history, LAYOUT_ITEMUSAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_history_ppe, LAYOUT_ITEMUSAGEHISTORYPPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pok_details, LAYOUT_LAYOUTPOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pok_info, LAYOUT_LAYOUTPOKINFO);
  }

  /**
   * Binds a single root view in three steps: translate the resource id to an internal index,
   * require a tag, then compare that tag with the one expected for the layout before constructing
   * the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table reads as 0, so it skips the tag check and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only proof that the view came from this layout. A missing tag throws
      // RuntimeException, which is distinct from the IllegalArgumentException thrown below for a
      // tag with the wrong value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<layout name>_0", and any other value throws
      // with the received tag in the message. Example: R.layout.item_contract looks up 9, selects
      // LAYOUT_ITEMCONTRACT, and with tag "layout/item_contract_0" returns a new
      // ItemContractBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTARCHIVEPAYMENTDETAIL: {
          if ("layout/fragment_archive_payment_detail_0".equals(tag)) {
            return new FragmentArchivePaymentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archive_payment_detail is invalid. Received: " + tag);
        }
        // The literal's equals is called with the tag as argument, so a tag object that is not an
        // equal String never matches and falls through to the throw.
        case  LAYOUT_FRAGMENTBALANCE: {
          if ("layout/fragment_balance_0".equals(tag)) {
            return new FragmentBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTSDETAILS: {
          if ("layout/fragment_contracts_details_0".equals(tag)) {
            return new FragmentContractsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contracts_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERMETER: {
          if ("layout/fragment_enter_meter_0".equals(tag)) {
            return new FragmentEnterMeterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERMETERFAILURE: {
          if ("layout/fragment_enter_meter_failure_0".equals(tag)) {
            return new FragmentEnterMeterFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_meter_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSLIST: {
          if ("layout/item_address_list_0".equals(tag)) {
            return new ItemAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARCHIVELIST: {
          if ("layout/item_archive_list_0".equals(tag)) {
            return new ItemArchiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_archive_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTNUMBERLIST: {
          if ("layout/item_collect_number_list_0".equals(tag)) {
            return new ItemCollectNumberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_number_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACT: {
          if ("layout/item_contract_0".equals(tag)) {
            return new ItemContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTERMETER: {
          if ("layout/item_enter_meter_0".equals(tag)) {
            return new ItemEnterMeterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enter_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERDATE: {
          if ("layout/item_filter_date_0".equals(tag)) {
            return new ItemFilterDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEALL: {
          if ("layout/item_invoice_all_0".equals(tag)) {
            return new ItemInvoiceAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEALLOTHER: {
          if ("layout/item_invoice_all_other_0".equals(tag)) {
            return new ItemInvoiceAllOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_all_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEARCHIVE: {
          if ("layout/item_invoice_archive_0".equals(tag)) {
            return new ItemInvoiceArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMISSUECATEGORY: {
          if ("layout/item_issue_category_0".equals(tag)) {
            return new ItemIssueCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_issue_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMISSUETEXT: {
          if ("layout/item_issue_text_0".equals(tag)) {
            return new ItemIssueTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_issue_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONCENTER: {
          if ("layout/item_notification_center_0".equals(tag)) {
            return new ItemNotificationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTARCHIVE: {
          if ("layout/item_payment_archive_0".equals(tag)) {
            return new ItemPaymentArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTSECTION: {
          if ("layout/item_payment_section_0".equals(tag)) {
            return new ItemPaymentSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOKVIEWSEARCHSUGGESTION: {
          if ("layout/item_pok_view_search_suggestion_0".equals(tag)) {
            return new ItemPokViewSearchSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pok_view_search_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOKWORKINGHOURS: {
          if ("layout/item_pok_working_hours_0".equals(tag)) {
            return new ItemPokWorkingHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pok_working_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADINGHISTORY: {
          if ("layout/item_reading_history_0".equals(tag)) {
            return new ItemReadingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reading_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTERMINAL: {
          if ("layout/item_terminal_0".equals(tag)) {
            return new ItemTerminalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSAGEHISTORY: {
          if ("layout/item_usage_history_0".equals(tag)) {
            return new ItemUsageHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_usage_history is invalid. Received: " + tag);
        }
        // The comparison is exact, so "layout/item_usage_history_0" is rejected here even though
        // it is a prefix of the accepted tag.
        case  LAYOUT_ITEMUSAGEHISTORYPPE: {
          if ("layout/item_usage_history_ppe_0".equals(tag)) {
            return new ItemUsageHistoryPpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_usage_history_ppe is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOKDETAILS: {
          if ("layout/layout_pok_details_0".equals(tag)) {
            return new LayoutPokDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pok_details is invalid. Received: " + tag);
        }
        // The highest index, 27, matches the last constant and the last put in the static block.
        case  LAYOUT_LAYOUTPOKINFO: {
          if ("layout/layout_pok_info_0".equals(tag)) {
            return new LayoutPokInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pok_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because each index from 1 to 27
    // has a case that either returns or throws. The null tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, but it returns the R.layout resource id, not the
   * internal index. For example, "layout/fragment_balance_0" gives R.layout.fragment_balance. A
   * null or unknown tag gives 0, and callers must read 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the map is built on
    // the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Index 0 gives "_all". Any index without an entry, such as 22 or a negative number, makes
   * SparseArray.get return null, which is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the androidx base adapters mapper first and then the
   * one in the tooltip package. The capacity of 2 matches the two entries. Their layouts and
   * property names are not in the tables of this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.welnolia.mtauron.tooltip.DataBinderMapperImpl());
    return result;
  }

  /**
   * Multi-view form. For a known layout it only insists that views[0] carries a tag, then returns
   * null in every case, so none of the 27 layouts gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only the root view's tag is checked; no merge layouts are bound here
    if (views == null || views.length == 0)    return null;

    // Uses the same 0-means-absent test as the single-view overload, so an unknown id skips the
    // tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the array was checked for null and emptiness, not its first element, which is read
      // directly here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the table from property index to name. As a nested static class it is initialised on
   * first access to sKeys, which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Entries run from 0 to 21. After "_all" at index 0, the names are in alphabetical order, and
     * 22 is only the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Index 0 is a real entry, so convertBrIdToString(0) returns a name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "archiveItem");
      sKeys.put(2, "balance");
      sKeys.put(3, "contract");
      sKeys.put(4, "data");
      sKeys.put(5, "enter");
      sKeys.put(6, "filterType");
      sKeys.put(7, "invoice");
      sKeys.put(8, "issue");
      sKeys.put(9, "issueCategory");
      sKeys.put(10, "label");
      sKeys.put(11, "meter");
      sKeys.put(12, "model");
      sKeys.put(13, "notification");
      sKeys.put(14, "payment");
      sKeys.put(15, "pok");
      sKeys.put(16, "pokDetails");
      sKeys.put(17, "reading");
      sKeys.put(18, "readingZoneDto");
      sKeys.put(19, "terminal");
      sKeys.put(20, "tooltip");
      sKeys.put(21, "usageMeter");
    }
  }

  /**
   * Holds the map from tag to resource id used by getLayoutId. Its 27 tags are the same literals
   * that getDataBinder compares against, so a tag changed in one place must be changed in the
   * other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by the exact tag string, so lookups are case-sensitive. A missing key
     * returns null, which getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Values name the R class by its full name, but they refer to the same resources as the
      // R.layout ids in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_archive_payment_detail_0", pl.welnolia.mtauron.R.layout.fragment_archive_payment_detail);
      sKeys.put("layout/fragment_balance_0", pl.welnolia.mtauron.R.layout.fragment_balance);
      sKeys.put("layout/fragment_contracts_details_0", pl.welnolia.mtauron.R.layout.fragment_contracts_details);
      sKeys.put("layout/fragment_enter_meter_0", pl.welnolia.mtauron.R.layout.fragment_enter_meter);
      sKeys.put("layout/fragment_enter_meter_failure_0", pl.welnolia.mtauron.R.layout.fragment_enter_meter_failure);
      sKeys.put("layout/item_address_list_0", pl.welnolia.mtauron.R.layout.item_address_list);
      sKeys.put("layout/item_archive_list_0", pl.welnolia.mtauron.R.layout.item_archive_list);
      sKeys.put("layout/item_collect_number_list_0", pl.welnolia.mtauron.R.layout.item_collect_number_list);
      sKeys.put("layout/item_contract_0", pl.welnolia.mtauron.R.layout.item_contract);
      sKeys.put("layout/item_enter_meter_0", pl.welnolia.mtauron.R.layout.item_enter_meter);
      sKeys.put("layout/item_filter_date_0", pl.welnolia.mtauron.R.layout.item_filter_date);
      sKeys.put("layout/item_invoice_all_0", pl.welnolia.mtauron.R.layout.item_invoice_all);
      sKeys.put("layout/item_invoice_all_other_0", pl.welnolia.mtauron.R.layout.item_invoice_all_other);
      sKeys.put("layout/item_invoice_archive_0", pl.welnolia.mtauron.R.layout.item_invoice_archive);
      sKeys.put("layout/item_issue_category_0", pl.welnolia.mtauron.R.layout.item_issue_category);
      sKeys.put("layout/item_issue_text_0", pl.welnolia.mtauron.R.layout.item_issue_text);
      sKeys.put("layout/item_notification_center_0", pl.welnolia.mtauron.R.layout.item_notification_center);
      sKeys.put("layout/item_payment_archive_0", pl.welnolia.mtauron.R.layout.item_payment_archive);
      sKeys.put("layout/item_payment_section_0", pl.welnolia.mtauron.R.layout.item_payment_section);
      sKeys.put("layout/item_pok_view_search_suggestion_0", pl.welnolia.mtauron.R.layout.item_pok_view_search_suggestion);
      sKeys.put("layout/item_pok_working_hours_0", pl.welnolia.mtauron.R.layout.item_pok_working_hours);
      sKeys.put("layout/item_reading_history_0", pl.welnolia.mtauron.R.layout.item_reading_history);
      sKeys.put("layout/item_terminal_0", pl.welnolia.mtauron.R.layout.item_terminal);
      sKeys.put("layout/item_usage_history_0", pl.welnolia.mtauron.R.layout.item_usage_history);
      sKeys.put("layout/item_usage_history_ppe_0", pl.welnolia.mtauron.R.layout.item_usage_history_ppe);
      sKeys.put("layout/layout_pok_details_0", pl.welnolia.mtauron.R.layout.layout_pok_details);
      sKeys.put("layout/layout_pok_info_0", pl.welnolia.mtauron.R.layout.layout_pok_info);
    }
  }
}
