/*
 * Feeds a RecyclerView with inbox rows and keeps service messages ahead of regular messages in one
 * shared position space. ListEvent updates arrive through setItems and change only the regular
 * list. Their positions are clamped to the list bounds, and the notify calls are shifted by the
 * service-message count. setServiceMessages replaces the leading block as a whole. Each row
 * inflates one item layout whose ComposeView draws either a service card or a tappable row with an
 * optional buy badge. Taps from both kinds of row go into clickSubject, and itemClicks passes on
 * only the message id.
 */
package com.pridador.bbt.inbox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.recyclerview.widget.RecyclerView
import com.pridador.bbt.R
import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.common.uicomponents.CardButton
import com.skydoves.landscapist.coil.CoilImage
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class InboxAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Regular messages; their adapter positions start right after the last service message.
     */
    private val messages = ArrayList<MessageOverview>()
    /**
     * Service messages fill adapter positions 0 until serviceMessages.size.
     */
    private val serviceMessages = ArrayList<MessageOverview>()
    private val inflater = LayoutInflater.from(context)
    /**
     * Both row composables push the tapped message here; a PublishSubject gives subscribers only
     * the emissions made after they subscribe.
     */
    internal val clickSubject: PublishSubject<MessageOverview> = PublishSubject.create()
    val itemClicks: Observable<String> = clickSubject.map { messageOverview -> messageOverview.id }

    /**
     * A pos past the end means append: with 3 messages and 2 service messages, pos 10 inserts at
     * index 3, and the adapter is told about position 5.
     */
    private fun insertMessages(pos: Int, items: List<MessageOverview>) {
        if (items.isEmpty()) return

        val insertPos = min(pos, messages.size)
        messages.addAll(insertPos, items)
        notifyItemRangeInserted(insertPos + serviceMessages.size, items.size)
    }

    private fun removeMessages(pos: Int, size: Int) {
        // A pos equal to size still goes through, because removePos is clamped to the last index.
        // The count that is notified is the count actually removed, not the count asked for: with
        // 5 messages, pos 3 and size 4, indices 3 until 5 are removed, so 2 rows.
        if (size == 0 || pos > messages.size) return

        val removePos = max(min(pos, messages.size - 1), 0)
        val removeEnd = min(removePos + size, messages.size)

        val messagesToRemove = messages.subList(removePos, removeEnd)
        // Clearing the subList view removes those elements from messages itself.
        messagesToRemove.clear()

        notifyItemRangeRemoved(removePos + serviceMessages.size, removeEnd - removePos)
    }

    /**
     * Service messages are kept; only the regular block is swapped, and every row is redrawn.
     */
    private fun replaceMessages(newMessages: List<MessageOverview>) {
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    /**
     * Overwrites the overlapping slots and reports any extra items as inserts. With 4 messages,
     * pos 2 and 3 items, indices 2..3 are replaced: 2 rows are reported changed, then 1 row
     * inserted at 2 + service count + 2. On an empty list, updatePos and updateEnd are both 0, so
     * every item is reported as inserted.
     */
    private fun updateMessages(pos: Int, items: List<MessageOverview>) {
        if (items.isEmpty()) return

        val updatePos = max(min(pos, messages.size - 1), 0)
        val updateEnd = min(updatePos + items.size, messages.size)

        val messagesToUpdate = messages.subList(updatePos, updateEnd)
        messagesToUpdate.clear()
        messages.addAll(updatePos, items)

        val changedCount = updateEnd - updatePos
        notifyItemRangeChanged(updatePos + serviceMessages.size, changedCount)
        if (items.size > changedCount) {
            notifyItemRangeInserted(updatePos + serviceMessages.size + changedCount, items.size - changedCount)
        }
    }

    override fun getItemCount(): Int {
        return messages.size + serviceMessages.size
    }

    /**
     * onCreateViewHolder only builds MessageViewHolder, so every holder matches this branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MessageViewHolder -> holder.bindMessage(position)
        }
    }

    /**
     * viewType is ignored; every row uses item_message, and the Compose content decides how the
     * row looks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater
            .inflate(R.layout.item_message, parent, false)

        return MessageViewHolder(view)
    }

    /**
     * CLEAR and INIT both swap in listEvent.items, and END is treated as an insert. REMOVE uses
     * only the length of items as the count, not their contents.
     */
    fun setItems(listEvent: ListEvent<MessageOverview>) {
        when (listEvent.type) {
            ListEvent.Type.CLEAR -> replaceMessages(listEvent.items)
            ListEvent.Type.INIT -> replaceMessages(listEvent.items)
            ListEvent.Type.INSERT -> insertMessages(listEvent.pos, listEvent.items)
            ListEvent.Type.UPDATE -> updateMessages(listEvent.pos, listEvent.items)
            ListEvent.Type.REMOVE -> removeMessages(listEvent.pos, listEvent.items.size)
            ListEvent.Type.END -> insertMessages(listEvent.pos, listEvent.items)
        }
    }

    /**
     * Resizing the leading block moves the position of every regular row, so a full redraw is sent
     * instead of range notifications.
     */
    fun setServiceMessages(messages: List<MessageOverview>) {
        serviceMessages.clear()
        serviceMessages.addAll(messages)
        notifyDataSetChanged()
    }

    /**
     * Positions below serviceMessages.size map straight to that list; the rest are offset by it.
     * With 2 service messages, pos 3 reads messages[1].
     */
    private fun MessageViewHolder.bindMessage(pos: Int) {
        if (serviceMessages.isNotEmpty() && pos < serviceMessages.size) {
            setMessage((serviceMessages[pos]))
        } else {
            setMessage(messages[pos - serviceMessages.size])
        }
    }

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var message: MessageOverview

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun MessageComponent(message: MessageOverview) {
            // Each tap flips the selection, which switches the row background between the selected
            // colour and brandRedNew.
            var selected by remember { mutableStateOf(false) }
            val background =
                if (selected) colorResource(id = R.color.colorPrimarySelectedItem) else
                    colorResource(
                        id = R.color.brandRedNew
                    )

            // A "buy" badge is shown when the link text mentions buying
            val showBuy = message.linkText?.contains("buy", true) == true

            // Only onClick is set: it toggles the selection colour and emits the message to
            // clickSubject.
            val composeMessageLayout =
                Modifier.combinedClickable(onClick = {
                    selected = !selected
                    clickSubject.onNext(message)
                })
                    .fillMaxWidth()
                    .background(color = background)

            ConstraintLayout(
                modifier = composeMessageLayout
            ) {
                val (image, title, buy) = createRefs()

                // The image is 70dp square and pinned to the start; the title's start is linked to
                // it.
                CoilImage(
                    message.image,
                    modifier = Modifier
                        .size(70.dp)
                        .constrainAs(image) {
                            constrainStartToParent()
                        }
                )
                Spacer(modifier = Modifier.size(14.dp))
                // The title is capped at two lines and ends in an ellipsis; its end is decided by
                // constrainTitle from showBuy.
                Text(
                    text = message.title,
                    modifier = Modifier
                        .constrainAs(title) {
                            constrainTitle(showBuy, image, buy)
                        },
                    color = colorResource(id = R.color.white),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                if (showBuy) {
                    // The badge is 70dp tall to match the image and sits vertically centred at the
                    // end of the row.
                    Column(
                        modifier = Modifier
                            .constrainAs(buy) {
                                constrainEndToParent()
                            }
                            .width(46.dp)
                            .height(70.dp)
                            .background(color = colorResource(id = R.color.golden_yellow)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Image(
                            painter = painterResource(id = R.drawable.buy_icon),
                            contentDescription = null,
                            contentScale = ContentScale.Fit
                        )

                        val currentLocale = Locale.getDefault()
                        // The buy label is upper-cased using the device's default locale.
                        val text = stringResource(id = R.string.buy).uppercase(currentLocale)
                        Text(
                            text = text,
                            modifier = Modifier.padding(horizontal = 11.dp),
                            color = colorResource(id = R.color.redText),
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
                        )
                    }
                }
            }
        }

        @Composable
        fun ServiceMessageComponent(message: MessageOverview) {
            // The card shows title, date and the alert icon with zero elevation; the trailing
            // lambda sends the message into clickSubject on click.
            CardButton(
                message.title,
                message.date,
                R.drawable.alert,
                CardDefaults.cardElevation(defaultElevation = 0.dp),
                Modifier.fillMaxWidth()
            ) {
                clickSubject.onNext(message)
            }
        }

        /**
         * The read indicator shows only for unopened messages. The message's own isServiceMessage
         * flag picks the composable, not the list the message came from. setContent replaces the
         * ComposeView's content on every bind.
         */
        fun setMessage(message: MessageOverview) {
            this.message = message

            itemView.findViewById<ImageView>(R.id.read_indicator).visibility =
                if (message.opened) View.GONE else View.VISIBLE

            itemView.findViewById<ComposeView>(R.id.compose_view).setContent {
                if (message.isServiceMessage)
                    ServiceMessageComponent(message = message)
                else
                    MessageComponent(message = message)
            }
        }

        /**
         * The title spans from 14dp past the image's end to either the badge's start or 11dp
         * before the parent's end. fillToConstraints makes its width exactly that gap, so long
         * titles wrap and then ellipsize inside it.
         */
        private fun ConstrainScope.constrainTitle(
            showBuy: Boolean,
            image: ConstrainedLayoutReference,
            buy: ConstrainedLayoutReference
        ) {
            start.linkTo(anchor = image.end, margin = 14.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            if (showBuy)
                end.linkTo(anchor = buy.start)
            else
                end.linkTo(anchor = parent.end, margin = 11.dp)
            width = Dimension.fillToConstraints
        }

        /**
         * Pins the badge to the end of the row and centres it vertically.
         */
        private fun ConstrainScope.constrainEndToParent() {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }

        /**
         * Fixes only the horizontal start, so vertical placement is left to the layout's default.
         */
        private fun ConstrainScope.constrainStartToParent() {
            start.linkTo(parent.start)
        }
    }

}
