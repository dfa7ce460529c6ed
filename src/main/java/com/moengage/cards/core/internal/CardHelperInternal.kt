/*
 * Serves card features for a single SdkInstance: it reads new and un-clicked counts, cards by
 * category, categories and card info, deletes cards, and records clicks, dismissals, shows and
 * inbox visits. Every call reaches the instance's repository, cache or controller through
 * CardInstanceProvider, so state is never shared across instances. Each async variant runs its
 * synchronous counterpart on the instance's task handler and posts the result to the main thread.
 * Most synchronous reads swallow errors and return zero or empty data with the account meta, but
 * getCardInfo, cardShown, trackCardDelivered, refreshCards and onCardSectionLoaded let exceptions
 * reach the caller.
 */
package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.cards.core.internal.repository.CardParser
import com.moengage.cards.core.listener.CardAvailableListener
import com.moengage.cards.core.listener.NewCardCountAvailableListener
import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.listener.UnClickedCountListener
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.CardData
import com.moengage.cards.core.model.CardInfo
import com.moengage.cards.core.model.NewCardCountData
import com.moengage.cards.core.model.UnClickedCountData
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.accountMetaForInstance
import org.json.JSONException

class CardHelperInternal {
    /**
     * Prefix put in front of every log message from this class.
     */
    private val tag = "CardsCore_2.4.0_CardHelperInternal"

    fun getNewCardCountAsync(
        context: Context,
        sdkInstance: SdkInstance,
        listener: NewCardCountAvailableListener
    ) {
        try {
            sdkInstance.logger.log { "$tag getNewCardCountAsync() : Will get new card and provide callback" }
            // The outer try only guards submitting the task; errors inside the runnable go to the
            // inner catch. If that catch fires, the listener is never called.
            sdkInstance.taskHandler.submitRunnable {
                try {
                    val newCardData = getNewCardCount(context, sdkInstance)
                    // Posting makes the listener callback run on the main thread, not on the task
                    // handler's thread.
                    GlobalResources.mainThread.post {
                        listener.onCountAvailable(newCardData)
                    }
                } catch (exception: Exception) {
                    sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag newCardCountAsync() : " }
                }
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag getNewCardCountAsync() : " }
        }
    }

    fun getNewCardCount(context: Context, sdkInstance: SdkInstance): NewCardCountData {
        return try {
            // The repository supplies the raw count, which is paired with this instance's account
            // meta.
            CardInstanceProvider.getRepositoryForInstance(context, sdkInstance).newCardCount
                .let {
                    NewCardCountData(accountMetaForInstance(sdkInstance), it)
                }
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag getNewCardCount() : " }
            // On failure the count is 0, so callers cannot tell an error apart from having no new
            // cards.
            NewCardCountData(accountMetaForInstance(sdkInstance), 0)
        }
    }

    fun getUnClickedCardCountAsync(
        context: Context,
        sdkInstance: SdkInstance,
        listener: UnClickedCountListener
    ) {
        try {
            sdkInstance.logger.log { "$tag getUnClickedCardCountAsync() : Will get un-clicked card count and provide callback." }
            // Same background-then-main-thread flow as getNewCardCountAsync, but for the
            // un-clicked count.
            sdkInstance.taskHandler.submitRunnable {
                try {
                    val unClickedCardData = getUnClickedCardCount(context, sdkInstance)
                    GlobalResources.mainThread.post {
                        listener.onCountAvailable(unClickedCardData)
                    }
                } catch (exception: Exception) {
                    sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag unClickedCardCountAsync() : " }
                }
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag getUnClickedCardCountAsync() : " }
        }
    }

    fun getUnClickedCardCount(context: Context, sdkInstance: SdkInstance): UnClickedCountData {
        return try {
            CardInstanceProvider.getRepositoryForInstance(context, sdkInstance).unClickedCount
                .let {
                    UnClickedCountData(accountMetaForInstance(sdkInstance), it)
                }
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag getUnClickedCardCount() : " }
            // Failure gives a count of 0, the same result as when every card has been clicked.
            UnClickedCountData(accountMetaForInstance(sdkInstance), 0)
        }
    }

    fun deleteCard(context: Context, sdkInstance: SdkInstance, cards: List<Card>) {
        try {
            sdkInstance.taskHandler.submitRunnable {
                try {
                    // For each card, in order: delete it from storage, record its id in the
                    // cache's deletedCards, then track the dismissal. An exception stops the loop,
                    // so earlier cards stay deleted and later ones are left untouched.
                    cards.forEach { card ->
                        CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                            .deleteCard(card.cardId)
                        CardInstanceProvider.getCacheForInstance(sdkInstance).deletedCards
                            .add(card.cardId)
                        trackCardDeleted(context, sdkInstance, card)
                    }
                } catch (exception: Exception) {
                    sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag deleteCard() : " }
                }
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag deleteCard() : " }
        }
    }

    /**
     * Exceptions are not caught here and go up to the catch inside deleteCard's loop, which ends
     * the remaining deletions.
     */
    private fun trackCardDeleted(context: Context, sdkInstance: SdkInstance, card: Card) {
        Properties().also { properties ->
            addMetaToEventProperties(card, properties)
            // Sends MOE_CARD_DISMISSED with the card's meta properties, scoped to this instance's
            // id.
            MoEAnalyticsHelper.trackEvent(
                context,
                "MOE_CARD_DISMISSED",
                properties,
                sdkInstance.instanceMeta.instanceId
            )
        }
    }

    fun getCardForCategoryAsync(
        context: Context,
        sdkInstance: SdkInstance,
        category: String,
        listener: CardAvailableListener
    ) {
        try {
            // A blank category returns before scheduling anything, so the listener is never
            // called. The synchronous getCardForCategory returns an empty list in that case
            // instead.
            if (category.isBlank()) {
                return
            }
            sdkInstance.taskHandler.submitRunnable {
                try {
                    val cardData = getCardForCategory(context, sdkInstance, category)
                    GlobalResources.mainThread.post {
                        listener.onCardAvailable(cardData)
                    }
                } catch (exception: Exception) {
                    sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag getCardForCategoryAsync() : " }
                }
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag getCardForCategoryAsync() : " }
        }
    }

    fun getCardForCategory(context: Context, sdkInstance: SdkInstance, category: String): CardData {
        return try {
            // A category such as "  " gives empty CardData without touching the repository.
            if (category.isBlank()) {
                return CardData(accountMetaForInstance(sdkInstance), listOf())
            }
            val cardMeta = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                .cardsByCategory(category)
            // The stored card meta for the category is parsed into Card models with the instance's
            // logger.
            val cardList = CardParser(sdkInstance.logger).cardTemplateFromMeta(cardMeta)
            CardData(accountMetaForInstance(sdkInstance), cardList)
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag getCardForCategory() : " }
            CardData(accountMetaForInstance(sdkInstance), listOf())
        }
    }

    fun trackCardClicked(context: Context, sdkInstance: SdkInstance, card: Card, widgetId: Int) {
        try {
            Properties().also { properties ->
                addMetaToEventProperties(card, properties)
                // A widgetId of -1 means no widget, so moe_widget_id is only added for other
                // values, e.g. 3.
                if (widgetId != -1) {
                    properties.addAttribute("moe_widget_id", widgetId)
                }
                MoEAnalyticsHelper.trackEvent(
                    context,
                    "MOE_CARD_CLICKED",
                    properties,
                    sdkInstance.instanceMeta.instanceId
                )
                // The passed Card is changed in place after the click event is tracked: it is
                // marked clicked and unpinned. The controller then persists that state, so the
                // caller's object also shows the change.
                card.metaData.also {
                    it.campaignState.isClicked = true
                    it.isPinned = false
                }
                CardInstanceProvider.getControllerForInstance(sdkInstance)
                    .updateCardState(context, card)
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag trackCardClicked() : " }
        }
    }

    /**
     * No exception handling: failures from the controller reach the caller.
     */
    fun trackCardDelivered(context: Context, sdkInstance: SdkInstance) {
        CardInstanceProvider.getControllerForInstance(sdkInstance).trackCardDelivered(context)
    }

    fun onCardSectionUnloaded(sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log { "$tag onInboxGoingToBackground() : " }
            // Clears the cards cached for the current inbox session. Errors are only logged.
            CardInstanceProvider.getCacheForInstance(sdkInstance).inboxSessionCards.clear()
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) {
                "$tag onInboxGoingToBackground() : "
            }
        }
    }

    /**
     * Returns the repository's category list, or an empty list if reading it throws.
     */
    fun getCardCategories(context: Context, sdkInstance: SdkInstance): List<String> {
        return try {
            CardInstanceProvider.getRepositoryForInstance(context, sdkInstance).categories
        } catch (exception: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, exception) { "$tag getCardCategories() : " }
            emptyList()
        }
    }

    fun cardShown(context: Context, sdkInstance: SdkInstance, card: Card) {
        // Delegates to the controller without a try/catch, so any failure reaches the caller.
        CardInstanceProvider.getControllerForInstance(sdkInstance).onCardShown(context, card)
    }

    fun onCardSectionLoaded(
        context: Context,
        sdkInstance: SdkInstance,
        listener: SyncCompleteListener
    ) {
        sdkInstance.logger.log { "$tag onInboxOpen() : " }
        // Order: record MOE_CARD_INBOX_CLICKED, mark cards delivered, then sync with INBOX_OPEN,
        // passing the listener on to the controller.
        MoEAnalyticsHelper.trackEvent(
            context,
            "MOE_CARD_INBOX_CLICKED",
            Properties(),
            sdkInstance.instanceMeta.instanceId
        )
        CardInstanceProvider.getControllerForInstance(sdkInstance).trackCardDelivered(context)
        CardInstanceProvider.getControllerForInstance(sdkInstance)
            .syncCards(context, SyncType.INBOX_OPEN, listener)
    }

    /**
     * Same sync as inbox open but tagged PULL_TO_REFRESH. No delivery or click event is tracked.
     */
    fun refreshCards(context: Context, sdkInstance: SdkInstance, listener: SyncCompleteListener) {
        CardInstanceProvider.getControllerForInstance(sdkInstance)
            .syncCards(context, SyncType.PULL_TO_REFRESH, listener)
    }

    @Throws(JSONException::class)
    fun getCardInfo(context: Context, sdkInstance: SdkInstance): CardInfo {
        // Not wrapped in try/catch: a JSONException or any other failure from the repository or
        // controller goes to the caller. Active cards come from the controller, while categories
        // and the show-all flag come from the repository.
        val repository = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        return CardInfo(
            accountMetaForInstance(sdkInstance),
            repository.categories,
            repository.isShowAllTabEnabled,
            CardInstanceProvider.getControllerForInstance(sdkInstance).getAllActiveCards(context),
        )
    }
}
