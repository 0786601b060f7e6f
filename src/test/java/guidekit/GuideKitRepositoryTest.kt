package guidekit

import app.api.ArticlesApi
import app.api.BrandsApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import guide.data.GuideKitSettings
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.backend.BackendServer
import zendesk.guidekit.android.exception.InvalidGuideArticleUrl

/** Help-centre article links are told apart by the brands the backend stand-in lists. */
@RunWith(RobolectricTestRunner::class)
class GuideKitRepositoryTest {
    private lateinit var server: BackendServer
    private lateinit var repository: GuideKitRepository

    @Before
    fun start() {
        server = BackendServer.start(0)
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        repository = GuideKitRepository(retrofit.create(BrandsApi::class.java), GuideKitSettings(server.baseUrl(), "channel-1"), retrofit.create(ArticlesApi::class.java))
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun articleLinksOfTheBrandsAreGuideArticles() = runBlocking {
        assertTrue(repository.isGuideArticleUrl("https://help.webapp.example/hc/en-us/articles/360001-how-to-park"))
        assertEquals(360001L, repository.parseArticleUrl("https://help.webapp.example/hc/en-gb/articles/360001").getOrThrow().articleId)
        // The second brand is reached on its mapped host.
        assertTrue(repository.isGuideArticleUrl("https://support.business.example/hc/en-us/articles/42"))
        assertFalse(repository.isGuideArticleUrl("https://elsewhere.example/hc/en-us/articles/360001-how-to-park"))
        // A link without an article path is refused with the parser's own message.
        val error = repository.parseArticleUrl("https://help.webapp.example/hc/en-us/sections/7").exceptionOrNull()
        assertTrue(error is InvalidGuideArticleUrl)
        assertTrue(error!!.message!!.contains("is an invalid article url"))
        assertFalse(repository.isGuideArticleUrl("https://help.webapp.example/hc/en-us/sections/7"))
    }

    @Test
    fun onlyTheBrandsOwnHostsCount() = runBlocking {
        // A host that merely starts with a brand's subdomain is somewhere else.
        assertFalse(repository.isGuideArticleUrl("https://help.elsewhere.example/hc/en-us/articles/360001"))
        // The brand with a mapped host is still reached on the host of its own url.
        assertTrue(repository.isGuideArticleUrl("https://business.webapp.example/hc/en-us/articles/42"))
    }
}
