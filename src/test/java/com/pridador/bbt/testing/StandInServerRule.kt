package com.pridador.bbt.testing

import org.junit.rules.ExternalResource
import standin.StandInServer

/** A test class's stand-in server: started, with the app pointed at it, before its first test; closed after its last. */
class StandInServerRule : ExternalResource() {

    lateinit var server: StandInServer

    override fun before() {
        server = StandInServer().start().pointAppAtThis()
    }

    override fun after() = server.close()
}
