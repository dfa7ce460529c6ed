package com.pridador.bbt.common.base

import com.pridador.bbt.R
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.waitFor
import androidx.navigation.fragment.NavHostFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ShellTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer().start().pointAppAtThis()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun theShellOpensOnTheHomeTab() {
        val shell = onboardedShell("London")
        val host = shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_base_bottom_nav) as NavHostFragment
        assertEquals(R.id.city_home_screen, waitFor { host.navController.currentDestination?.id })
    }
}
