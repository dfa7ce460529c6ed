/*
 * Draws a city banner: a cropped remote image under gradient scrims, with a "Welcome to" title and
 * a buy button laid over its lower part. CityHeroImage stacks its layers in one Box, where later
 * children paint over earlier ones: first the CoilImage, then a half-strength dark overlay, then a
 * bottom-aligned Row that holds the title above the CTA. The only action that leaves the component
 * is buyButtonClick, which is called with buyUrl when the CTA is pressed.
 */
package com.pridador.bbt.home.redesign.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R
import com.pridador.bbt.common.uicomponents.BuyNowCTA
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage

/**
 * imageModel defaults to null and goes unchanged to CoilImage, so a caller can leave it out, as
 * the preview does, while cityName and buyUrl must always be given.
 */
@Composable
fun CityHeroImage(
    imageModel: Any? = null,
    cityName: String,
    buyUrl: String,
    buyButtonClick: (String) -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The transparent-to-black gradient is a background modifier, so it draws behind the
            // image content and shows only where the image itself draws nothing.
            CoilImage(
                imageModel = imageModel,
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black
                            )
                        )
                    ),
                imageOptions = ImageOptions(contentScale = ContentScale.Crop)

            )
            // Placed after the image, this full-size layer darkens it from the top down: the top
            // edge gets black at alpha 0.5 and the bottom edge gets none, with a linear fade in
            // between.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopStart)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Black,
                                Color.Transparent
                            )
                        ),
                        alpha = 0.5f

                    )
            )


                    // The height fraction keeps the text and button in the lower three quarters of
                    // the Box; in a 400dp-tall box this Row is 300dp high and starts 100dp below
                    // the top, and Alignment.Bottom pushes its content to the bottom edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.75f)
                            .align(Alignment.BottomStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {

                            // Arrangement.Bottom together with wrapContentHeight keeps the title
                            // and the button packed at the bottom, stacked in source order, title
                            // first.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                verticalArrangement = Arrangement.Bottom,
                                horizontalAlignment = Alignment.Start
                            ) {

                                // Arrangement.Center centres the title across the full width of
                                // the banner, even though the parent Column aligns its children to
                                // the start.
                                Row(
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                // The 18dp bottom padding is the only gap between the title and
                                // the button row below it.
                                Text(
                                    text = "Welcome to $cityName",
                                    modifier = Modifier
                                        .padding(
                                            bottom = 18.dp
                                        ),
                                    style = TextStyle(
                                        color = Color.White,
                                        fontSize = 22.sp,
                                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                                    ),

                                )
                            }

                                // This row spans the full width, so the 80dp side padding on the
                                // Box inside it decides how wide the button area is.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally)
                                        .wrapContentHeight(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // padding comes before clip, so the 8dp rounded corners apply
                                    // to the inset area. On a 360dp-wide banner the content is 360
                                    // − 80 − 80 = 200dp wide.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 80.dp,
                                                top = 0.dp,
                                                end = 80.dp,
                                                bottom = 24.dp
                                            )
                                            .clip(RoundedCornerShape(8.dp)),
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        // The lambda captures buyUrl, so the caller's
                                        // buyButtonClick receives the URL itself rather than a
                                        // bare click event.
                                        BuyNowCTA(
                                            { buyButtonClick(buyUrl) },
                                            buyUrl
                                        )
                                    }


                                }

                            }


                    }
                }
            }
        }

/**
 * This preview leaves imageModel at its null default and passes an empty buyUrl and a no-op click
 * handler.
 */
@Preview
@Composable
fun HeroImagePreview() {
    CityHeroImage(
        cityName = "Miami",
        buyUrl = "",
        buyButtonClick = {}
    )
}
