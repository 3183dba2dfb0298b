/*
 * Stand-in for the app's backend (its HTTP API can't be reached from here): a small HTTP server on 127.0.0.1 doing
 * the work behind the app's Retrofit interfaces, with state in memory, loaded at start from stubs/backend/seed.json.
 * Port: system property "squire.backend.port", else SQUIRE_BACKEND_PORT, else 8080. Seed file: system property
 * "squire.backend.seed", else stubs/backend/seed.json under the working folder. Sign-in codes it would send are
 * printed. The request checksum header is not checked.
 *
 * The app reaches it under three bases: the main API at /, the v3 API at /v3/ and the update check at
 * /force-update/; a few v3 calls use absolute /v1/ and /v2/ paths. Paths are matched without the /v3 and
 * /force-update prefixes; handlers that answer the two APIs differently look at Call.v3.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors

/** One request: method, path parameters, query, headers and body. */
class Call(
    val method: String,
    val path: String,
    val v3: Boolean,
    val params: Map<String, String>,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val rawBody: ByteArray
) {
    fun header(name: String): String? = headers[name.lowercase()]

    /** The request body as a JSON object (empty when there is none or it is not JSON). */
    val body: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(rawBody, StandardCharsets.UTF_8)).asJsonObject }.getOrNull() ?: JsonObject()
    }

    fun param(name: String): String = params.getValue(name)

    /** The bearer of the Authorization header ("JWT <token>" or the bare token). */
    val token: String? get() = header("Authorization")?.removePrefix("JWT ")?.removePrefix("Bearer ")?.trim()
}

/** A JSON answer, or (bytes) a file of its content type. */
class Reply(val status: Int, val body: JsonElement?, val bytes: ByteArray? = null, val contentType: String? = null)

/** A failure answered as {"code", "message"} with an HTTP status. */
class ApiError(val status: Int, val code: String, override val message: String) : RuntimeException(message)

fun ok(body: JsonElement?) = Reply(200, body ?: JsonNull.INSTANCE)
fun created(body: JsonElement?) = Reply(201, body ?: JsonNull.INSTANCE)
fun noContent() = Reply(204, null)

class Route(val method: String, pattern: String, val handler: (Call) -> Reply) {
    private val names = Regex("\\{([^}]+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex = Regex("^" + pattern.trimEnd('/').replace(Regex("\\{[^}]+}"), "([^/]+)") + "/?$")

    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val m = regex.matchEntire(path) ?: return null
        return names.zip(m.groupValues.drop(1).map { URLDecoder.decode(it, StandardCharsets.UTF_8) }).toMap()
    }
}

class BackendServer(val store: Store, port: Int) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes: List<Route> = AuthHandlers(store).routes() + CustomerHandlers(store).routes() +
        ShopHandlers(store).routes() + BookingHandlers(store).routes() + MiscHandlers(store).routes()

    val port: Int get() = server.address.port

    private val workers = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }

    init {
        server.executor = workers
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() {
        server.stop(0)
        workers.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val rawPath = exchange.requestURI.rawPath
        val v3 = rawPath.startsWith("/v3/")
        val path = rawPath.removePrefix("/v3").removePrefix("/force-update").ifEmpty { "/" }
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, StandardCharsets.UTF_8) to URLDecoder.decode(v, StandardCharsets.UTF_8)
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val method = exchange.requestMethod.uppercase()
        val reply = try {
            val (route, params) = routes.firstNotNullOfOrNull { r -> r.match(method, path)?.let { r to it } }
                ?: throw ApiError(404, "not_found", "No route for $method $rawPath")
            synchronized(store) {
                route.handler(Call(method, path, v3, params, query, headers, exchange.requestBody.readBytes()))
            }
        } catch (e: ApiError) {
            Reply(e.status, JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) })
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, JsonObject().apply { addProperty("code", "internal"); addProperty("message", e.toString()) })
        }
        log("$method $rawPath -> ${reply.status}")
        if (reply.bytes != null) {
            exchange.responseHeaders.add("Content-Type", reply.contentType ?: "application/octet-stream")
            exchange.sendResponseHeaders(reply.status, reply.bytes.size.toLong())
            exchange.responseBody.write(reply.bytes)
            return
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1)
            return
        }
        val bytes = gson.toJson(reply.body).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        fun log(line: String) = println("[backend] $line")

        fun port(): Int = (System.getProperty("squire.backend.port") ?: System.getenv("SQUIRE_BACKEND_PORT") ?: "8080").toInt()

        fun seedFile(): File = File(System.getProperty("squire.backend.seed") ?: "stubs/backend/seed.json")

        /** Starts a server on the port with a fresh store from the seed file (port 0: any free port). */
        fun start(port: Int = port(), seed: File = seedFile()): BackendServer =
            BackendServer(Store(JsonParser.parseString(seed.readText()).asJsonObject), port).start()

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start()
            log("listening on http://127.0.0.1:${server.port}/ (seed ${seedFile().absolutePath})")
        }
    }
}
