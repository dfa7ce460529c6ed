/*
 * Keeps an in-memory snapshot of in-app campaigns and runtime display state. updateCache rebuilds
 * the campaign lists from an InAppRepository through PayloadMapper, grouping non-intrusive nudges
 * by position. Other members track registered listeners, queued nudge positions, nudges visible on
 * each activity or still being processed, and the test in-app session with its recorded events.
 * Several collections are wrapped with Collections.synchronized helpers, but lifeCycleListeners is
 * a plain mutable list.
 */
package com.moengage.inapp.internal.repository

import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.internal.DelayedInAppData
import com.moengage.inapp.internal.ScreenData
import com.moengage.inapp.internal.getTestInAppCampaign
import com.moengage.inapp.internal.getTestInAppMeta
import com.moengage.inapp.internal.groupNudgesByPosition
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.testinapp.TestInAppEvent
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.listeners.SelfHandledCampaignsAvailableListener
import com.moengage.inapp.model.enums.InAppPosition
import org.json.JSONException
import java.lang.ref.WeakReference
import java.util.Collections

@Suppress("TooManyFunctions", "LongParameterList", "MaxLineLength")
internal class InAppCache {
    private val tag = "InApp_8.8.0_InAppCache"
    /**
     * Starts empty and is replaced as a whole set rather than mutated here.
     */
    var inAppContext = emptySet<String>()

    var generalCampaign: List<InAppCampaign> = listOf()
        private set

    var triggerCampaigns: List<InAppCampaign> = listOf()
        private set

    var selfHandledCampaign: List<InAppCampaign> = listOf()
        private set

    /**
     * Starts as a synchronized empty map; updateCache swaps in a new map instead of editing this
     * one.
     */
    var nonIntrusiveNudgeCampaigns: Map<InAppPosition, List<InAppCampaign>> =
        Collections.synchronizedMap(emptyMap())
        private set

    /**
     * A list, so the same position can be queued more than once.
     */
    val pendingNudgeCalls: MutableList<InAppPosition> =
        Collections.synchronizedList(mutableListOf())

    var lastScreenData: ScreenData? = null
        private set

    var selfHandledListener: SelfHandledAvailableListener? = null

    val lifeCycleListeners: MutableList<InAppLifeCycleListener> = mutableListOf()

    var clickActionListener: OnClickActionListener? = null

    /**
     * Held weakly, so the cache alone does not keep the listener reachable; get() may return null
     * once it is collected.
     */
    var pendingSelfHandledListener: WeakReference<SelfHandledAvailableListener?> = WeakReference(null)

    var pendingSelfHandledCampaignsListener:
        WeakReference<SelfHandledCampaignsAvailableListener?> =
        WeakReference(null)

    /**
     * Keyed by a string, with each value a DelayedInAppData.
     */
    var scheduledCampaigns: Map<String, DelayedInAppData> =
        Collections.synchronizedMap(mutableMapOf())

    internal val testInAppEvents: MutableList<TestInAppEvent> =
        Collections.synchronizedList(mutableListOf())

    internal var testInAppMeta: TestInAppMeta? = null

    internal var testInAppCampaign: InAppCampaign? = null

    /**
     * Maps an activity name to the ids of campaigns currently shown on it.
     */
    val visibleCampaigns = Collections.synchronizedMap(mutableMapOf<String, MutableSet<String>>())

    val processingCampaigns = Collections.synchronizedSet(mutableSetOf<String>())

    var hasHtmlCampaignSetupFailed: Boolean = false

    /**
     * Rebuilds every campaign list from the repository. getTestInAppCampaign reads the
     * testInAppMeta already held, because the meta is only refreshed from the repository in the
     * last step. If mapping throws a JSONException partway through, fields assigned before the
     * failure keep their new values.
     */
    @Throws(JSONException::class)
    fun updateCache(repository: InAppRepository) {
        val mapper = PayloadMapper()
        generalCampaign = mapper.entityToCampaign(repository.generalCampaigns)
        selfHandledCampaign = mapper.entityToCampaign(repository.selfHandledCampaign)
        nonIntrusiveNudgeCampaigns =
            mapper.entityToCampaign(repository.nonIntrusiveNudgeCampaigns).groupNudgesByPosition()
        testInAppCampaign = repository.getTestInAppCampaign(testInAppMeta, mapper)
        triggerCampaigns = mapper.entityToCampaign(repository.triggerCampaigns)
        updateTestInAppMetaCache(repository)
    }

    fun updateLastScreenData(screenData: ScreenData) {
        lastScreenData = screenData
    }

    fun clearPendingNudgesCalls() {
        pendingNudgeCalls.clear()
    }

    fun addToPendingNudgeCall(position: InAppPosition) {
        pendingNudgeCalls.add(position)
    }

    fun clearTestInAppEventCache() {
        testInAppEvents.clear()
    }

    fun addTestInAppDataPoint(testInAppEvent: TestInAppEvent) {
        testInAppEvents.add(testInAppEvent)
    }

    /**
     * Passing null clears the current test session meta.
     */
    fun updateTestInAppSession(testInAppMeta: TestInAppMeta?) {
        this.testInAppMeta = testInAppMeta
    }

    /**
     * The first call for "Main" with id A stores {A}; a later call with B gives {A, B}; repeating
     * A changes nothing because the ids form a set.
     */
    fun addVisibleNonIntrusiveNudge(campaignId: String, currentActivityName: String) {
        if (visibleCampaigns.containsKey(currentActivityName)) {
            visibleCampaigns[currentActivityName]?.add(campaignId)
        } else {
            visibleCampaigns[currentActivityName] = mutableSetOf(campaignId)
        }
    }

    /**
     * Does nothing if the activity has no entry; an emptied set stays in the map under its
     * activity name.
     */
    fun removeVisibleNonIntrusiveNudge(campaignId: String, activityName: String) {
        Logger.print {
            tag + " removeVisibleNonIntrusiveNudge() : currentActivity: $activityName, campaignId: $campaignId"
        }
        visibleCampaigns[activityName]?.remove(campaignId)
    }

    /**
     * Backed by a set, so adding an id already present has no effect.
     */
    fun addProcessingNonIntrusiveNudge(campaignId: String) {
        processingCampaigns.add(campaignId)
    }

    fun removeProcessingNonIntrusiveNudge(campaignId: String) {
        processingCampaigns.remove(campaignId)
    }

    /**
     * Overwrites the held meta with whatever the repository returns.
     */
    fun updateTestInAppMetaCache(inAppRepository: InAppRepository) {
        this.testInAppMeta = inAppRepository.getTestInAppMeta()
    }
}
