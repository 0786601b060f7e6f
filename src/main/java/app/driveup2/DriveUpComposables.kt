package app.driveup2

import V0.m_2
import d1.e_2
import s0.h_2

object DriveUpComposables {
    /**
     * The mask test passes only when i has bit 16 set and bit 1 clear (16 or 20 pass, 17 and 0
     * fail); the other three members repeat it.
     */
    val cardContent: e_2 = e_2(
        195741285,
        { scope: h_2, composer: m_2, i: Int ->
            if ((i and 17) == 16 && composer.h()) {
                composer.F()
            }
        },
        false
    )

    val SuffixText: e_2 = e_2(
        1491810324,
        { scope: h_2, composer: m_2, i: Int ->
            if ((i and 17) == 16 && composer.h()) {
                composer.F()
            }
        },
        false
    )

    val SlotText: e_2 = e_2(
        1108803867,
        { scope: h_2, composer: m_2, i: Int ->
            if ((i and 17) == 16 && composer.h()) {
                composer.F()
            }
        },
        false
    )

    val NotificationText: e_2 = e_2(
        -1882873972,
        { scope: h_2, composer: m_2, i: Int ->
            if ((i and 17) == 16 && composer.h()) {
                composer.F()
            }
        },
        false
    )
}
