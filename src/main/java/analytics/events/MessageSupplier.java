/*
 * Supplies log message text on demand: each instance stores an integer id, and invoke, reached
 * through the Kotlin Function0 interface, maps that id to one message. Ids 0 to 23 return constant
 * strings about database upgrades, utilities, the in-app view engine and JSON conversion. Ids 24
 * to 26 and every other value delegate to static methods on three fragment classes. The text is
 * produced only when invoke runs, not at construction.
 */
package analytics.events;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;
import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.moengage.pushbase.internal.fragments.TimePickerFragment;

import eh.DbLogHolder;

import gh.TextTable;

import kotlin.jvm.functions.Function0;

public final class MessageSupplier implements Function0 {

    /**
     * Chooses the switch case in invoke; it is set once in the constructor, so every invoke call
     * on the same instance takes the same case.
     */
    public final int messageId;

    public MessageSupplier(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public final Object invoke() {
        switch (this.messageId) {
            case 0:
                return " getDataPointJson()";
            case 1:
                int updatingDbValue = DbLogHolder.value;
                return "Core_MoEDatabaseHelper onUpgrade() Updating DB";
            case 2:
                int databaseUpgradeValue = DbLogHolder.value;
                return "Core_MoEDatabaseHelper onUpgrade() Database Upgrade.";
            case 3:
                int addColumnValue = DbLogHolder.value;
                return "Core_MoEDatabaseHelper: failed to add column INAPPS";
            case 4:
                int version14Value = DbLogHolder.value;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 14";
            case 5:
                int version16Value = DbLogHolder.value;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 16";
            case 6:
                int version18Value = DbLogHolder.value;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 18";
            case 7:
                int tableExistsValue = DbLogHolder.value;
                return "Core_MoEDatabaseHelper isTableExists(): ";
            case 8:
                int missingTableValue = DbLogHolder.value;
                return "Core_MoEDatabaseHelper portInAppV2ToV3() : InAppV3 table does not exist. Cannot migrate data";
            case 9:
                int payloadFailedValue = DbLogHolder.value;
                return "Core_MoEDatabaseHelper portInAppV2ToV3() : Could generate in-appv3 payload. Will not migrate the campaign.";
            case 10:
                char[] networkTypeChars = TextTable.chars;
                return "Core_MoEUtils getNetworkType()";
            case 11:
                char[] gifSupportChars = TextTable.chars;
                return "Core_MoEUtils hasGifSupport() Glide library not found";
            case 12:
                return "InApp_6.5.0_ViewEngine createInApp() : ";
            case 13:
                return "InApp_6.5.0_ViewEngine handleBackPress() : ignoring for embedded view.";
            case 14:
                return "InApp_6.5.0_ViewEngine createPrimaryContainer() : ";
            case 15:
                return "InApp_6.5.0_ViewEngine styleContainer() : Image is of gif type, gif dependency not add";
            case 16:
                return "InApp_6.5.0_ViewEngine handleBackPress() : on back button pressed";
            case 17:
                return "InApp_6.5.0_ViewEngine addAction() : View does not have any actionType.";
            case 18:
                return "InApp_6.5.0_ViewEngine styleContainer() : ";
            case 19:
                return "CampaignMetatoJson()";
            case 20:
                return "DeliveryControl toJson()";
            case 21:
                return " toJson()";
            case 22:
                return "Trigger toJson()";
            case 23:
                return "InApp_6.5.0_ResponseParser htmlMetaFromJson() ";
            case 24:
                // Ids 24 to 26 take their text from static fragment methods rather than from
                // literals.
                return DatePickerFragment.l();
            case 25:
                return LaterDialogFragment.k();
            case 26:
                return TimePickerFragment.l();
            // Any id outside 0 to 26 lands here, including negatives; for example, both 27 and -1
            // return TimePickerFragment.k().
            default:
                return TimePickerFragment.k();
        }
    }
}
