/*
 * The synthetic view properties of layout activity_map, in the form the Kotlin Android
 * Extensions plugin (removed in Kotlin 1.8) generated for an Activity receiver: each property
 * looks its view up by id. Only the views the code uses.
 */
package kotlinx.android.synthetic.main.activity_map

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.pridador.bbt.R
import com.pridador.bbt.map.tutorial.TutorialCustomView

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.rv_route_filter: RecyclerView
    get() = findViewById(R.id.rv_route_filter)

val Activity.tutorial_view: TutorialCustomView
    get() = findViewById(R.id.tutorial_view)

val Activity.cv_filter_container: CardView
    get() = findViewById(R.id.cv_filter_container)

val Activity.ivLiveData: ImageView
    get() = findViewById(R.id.ivLiveData)
