/*
 * Runs one of three deferred actions, chosen by `kind`, with four untyped arguments: taking a
 * picture, recording that a campaign was shown, or reporting a lifecycle result to a listener.
 * Note that the constructor takes the arguments first and `kind` last.
 */
package app.camera;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import data.CampaignData;
import dialog.CampaignStateUpdate;
import dialog.UpdateLog;
import dialog.UpdateStateCountLog;
import dialog.UpdateStateLog;
import helpers.DurationFormatter;
import inapp.LifecycleNotifier;
import inapp.ListenerErrorLog;
import inapp.RepositoryProvider;
import app.events.ResultCallback;
import logging.Logger;
import mappers.CampaignMapper;
import app.campaign.CampaignState;
import sdk.SdkInstance;
import types.LifecycleType;
import app.campaign.types.ShowStatus;

import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunnable(Object arg0, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                var owner = (CaptureUseCase) arg0;
                var preloadData = (CaptureUseCase.OutputOptions) arg1;
                var purposeKey = (Executor) arg2;
                var callback = (CaptureUseCase.SavedCallback) arg3;

                owner.takePicture(preloadData, purposeKey, callback);
                break;
            }
            case 1: {
                var context = (Context) arg0;
                var sdkInstance = (SdkInstance) arg1;
                var updateType = (ShowStatus) arg2;
                var campaignId = (String) arg3;

                // These checks run before any work, so a null argument fails here instead of
                // partway through the update.
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(sdkInstance, "$sdkInstance");
                var logger = sdkInstance.logger;
                Intrinsics.checkNotNullParameter(updateType, "$updateType");
                Intrinsics.checkNotNullParameter(campaignId, "$campaignId");

                var tag = new CampaignStateUpdate(context, sdkInstance, updateType, campaignId);

                // Every failure from logging, repository access or mapping is caught and logged
                // with `UpdateLog`, so `run` does not throw for this kind.
                try {
                    Logger.logWithDefaults(logger, 0, new UpdateStateLog(tag), 3);

                    var currentTime = DurationFormatter.currentMillis();

                    var repository = RepositoryProvider.getRepository(context, sdkInstance);

                    var stateRecord = repository.getCampaign(campaignId);
                    // An unknown campaign id returns quietly, with no state change and no
                    // last-show time written.
                    if (stateRecord == null) {
                        return;
                    }

                    var campaign = CampaignMapper.toCampaign(stateRecord);
                    var campaignMeta = campaign.campaignMeta;
                    // The last-show time is stored on the repository before the campaign's own
                    // state is written.
                    repository.setLastShowTime(currentTime);
                    var stateInBase = campaign.campaignState;
                    // The show count goes up by one and the last-shown time is set to now, while
                    // the clicked flag is kept; a count of 2 becomes 3.
                    var updatedState = new CampaignState(stateInBase.showCount + 1L, currentTime, stateInBase.isClicked);

                    var campaignId2 = campaignMeta.campaignId;
                    Intrinsics.checkNotNullExpressionValue(campaignId2, "campaign.campaignMeta.campaignId");
                    var updated = repository.localRepository.updateCampaignState(updatedState, campaignId2);
                    // The cache is refreshed after the write so later reads see the new count.
                    repository.refreshCache();
                    Logger.logWithDefaults(sdkInstance.logger, 0, new UpdateStateCountLog(tag, updated), 3);
                } catch (Exception e) {
                    logger.log(1, e, new UpdateLog(tag));
                }
                break;
            }
            default: {
                var lifecycleType = (LifecycleType) arg0;
                var listener = (ResultCallback) arg1;
                var data = (CampaignData) arg2;
                var owner = (LifecycleNotifier) arg3;

                Intrinsics.checkNotNullParameter(lifecycleType, "$lifecycleType");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(owner, "this$0");

                try {
                    // Only `DISMISS` is reported as success; every other lifecycle type goes to
                    // `onFailure`.
                    if (lifecycleType == LifecycleType.DISMISS) {
                        listener.onSuccess(data);
                    } else {
                        listener.onFailure(data);
                    }
                } catch (Exception e) {
                    owner.sdkInstance.logger.log(1, e, new ListenerErrorLog(owner));
                }
            }
        }
    }
}
