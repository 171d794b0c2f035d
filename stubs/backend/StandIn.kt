/*
 * Stand-in for the servers that the app and its modules talk to and that can't be had here (the app's backend, the
 * money-transfer, AEPS and micro-ATM servers, the card reader's firmware server): one in-process HTTPS and HTTP
 * server on this machine. The URLs in the code stay as written: the JVM's proxy setting (https.proxyHost/Port and
 * http.proxyHost/Port, in surefire's argLine and in the start command) sends their connections to the proxy here,
 * which tunnels CONNECT to the HTTPS server (its certificate, for all the hosts, is standin.p12, which is also the
 * JVM's trust store) and hands plain HTTP to the HTTP server. Each host's stand-in registers its routes (Routes.kt);
 * each OTP or first password that a server "sends" is written to the log, where a test or a user reads it.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

object StandIn {

    /** One request: host, method, path (no leading slash), path parameters, query, headers and body. */
    class Call(val host: String, val method: String, val path: String, val params: Map<String, String>,
               val query: Map<String, String>, private val exchange: HttpExchange, val body: String) {
        /** The body as JSON, or the form or query fields as JSON, so handlers read one shape. */
        val json: JSONObject by lazy {
            runCatching { JSONObject(body) }.getOrElse { JSONObject(form(body)) }.also { j ->
                query.forEach { (k, v) -> if (!j.has(k)) j.put(k, v) }
            }
        }

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

        /** A request field (body, form or query); "" when absent. */
        fun field(name: String): String = json.optString(name, "")
    }

    /** A reply other than 200 with a JSON body, or with another content type or headers of its own. */
    class Reply(val code: Int, val body: ByteArray, val type: String = "application/json", val headers: Map<String, String> = emptyMap()) {
        constructor(code: Int, json: JSONObject) : this(code, json.toString().toByteArray())
    }

    private class Route(val host: String, val method: String, val segments: List<String>, val handler: (Call) -> Any)

    private val routes = CopyOnWriteArrayList<Route>()

    /** What the servers logged: requests and every OTP or password they "send". */
    val log = CopyOnWriteArrayList<String>()

    /** The HTTPS and HTTP servers, once started. */
    @Volatile
    private var servers = emptyList<HttpServer>()

    /**
     * Registers a handler for [method] [path] on [host]; a segment `{name}` of the path matches any value, handed on
     * in [Call.params]. The handler answers a JSONObject (200), a [Reply], or a String (200, plain text).
     */
    fun route(host: String, method: String, path: String, handler: (Call) -> Any) {
        routes += Route(host, method, path.trim('/').split('/'), handler)
    }

    /** "Sends" a text (an OTP, a password) to a mobile number: it is written to the log. */
    fun sms(mobile: String, text: String) = write("SMS to $mobile: $text")

    /** The last number of [digits] digits sent to [mobile], as a reader of the log takes it. */
    fun lastCode(mobile: String, digits: Int = 6): String =
        log.last { it.startsWith("SMS to $mobile:") }.let { Regex("\\b\\d{$digits}\\b").findAll(it).last().value }

    private fun write(line: String) {
        log += line
        println("[stand-in] $line")
    }

    /** Starts the servers once and installs every host's routes; the proxy listens on the port the JVM's setting names. */
    @Synchronized
    fun start() {
        if (servers.isNotEmpty()) return takeOverProxy()
        val proxyPort = (System.getProperty("https.proxyPort") ?: error("set https.proxyHost/https.proxyPort (README)")).toInt()
        val keyStore = KeyStore.getInstance("PKCS12")
        val password = (System.getProperty("javax.net.ssl.trustStorePassword") ?: "standin").toCharArray()
        val storeFile = System.getProperty("javax.net.ssl.trustStore") ?: error("set javax.net.ssl.trustStore (README)")
        java.io.File(storeFile).inputStream().use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        val loopback = InetAddress.getLoopbackAddress()
        val https = HttpsServer.create(InetSocketAddress(loopback, 0), 50).apply { httpsConfigurator = HttpsConfigurator(tls) }
        val http = HttpServer.create(InetSocketAddress(loopback, 0), 50)
        for (server in listOf(https, http)) {
            server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in server").apply { isDaemon = true } }
            server.createContext("/") { handle(it) }
            server.start()
        }
        val proxy = try {
            ServerSocket(proxyPort, 50, loopback)
        } catch (e: BindException) {
            null
        }
        proxy?.let { thread(isDaemon = true, name = "stand-in proxy") { while (true) it.accept().let { s -> thread(isDaemon = true) { tunnel(s) } } } }
        Routes.install()
        servers = listOf(https, http)
        takeOverProxy()
    }

    /**
     * The proxy reads the servers' ports at each connection, so each Robolectric sandbox (a copy of this class of its
     * own) takes over the proxy when its test starts the stand-in, even where another sandbox's test came between.
     */
    private fun takeOverProxy() {
        System.setProperty("standin.https.port", servers[0].address.port.toString())
        System.setProperty("standin.http.port", servers[1].address.port.toString())
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val host = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
            val path = exchange.requestURI.path.trim('/')
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            write("${exchange.requestMethod} $host/$path ${exchange.requestURI.rawQuery ?: ""} $body")
            val segments = path.split('/')
            var found: Reply? = null
            for (route in routes) {
                if (route.host != host || route.method != exchange.requestMethod || route.segments.size != segments.size) continue
                val params = HashMap<String, String>()
                val matches = route.segments.indices.all { i ->
                    val s = route.segments[i]
                    if (s.startsWith("{") && s.endsWith("}")) {
                        params[s.trim('{', '}')] = URLDecoder.decode(segments[i], "UTF-8"); true
                    } else s == segments[i]
                }
                if (!matches) continue
                val call = Call(host, exchange.requestMethod, path, params, form(exchange.requestURI.rawQuery ?: ""), exchange, body)
                found = when (val answer = route.handler(call)) {
                    is Reply -> answer
                    is JSONObject -> Reply(200, answer)
                    else -> Reply(200, answer.toString().toByteArray(), "text/plain")
                }
                break
            }
            val reply = found ?: Reply(404, JSONObject().put("status", "ERR").put("message", "Not found: $path"))
            exchange.responseHeaders.add("Content-Type", reply.type)
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            exchange.responseBody.use { it.write(reply.body) }
        } catch (e: Throwable) {
            write("stand-in error: $e")
            e.printStackTrace()
            runCatching { exchange.sendResponseHeaders(500, -1) }
        } finally {
            exchange.close()
        }
    }

    private fun form(text: String): Map<String, String> = text.split('&').filter { it.contains('=') }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    /** One proxy connection: CONNECT is tunnelled to the HTTPS server, a plain request goes to the HTTP server. */
    private fun tunnel(client: Socket) {
        client.use {
            val input = BufferedInputStream(client.getInputStream())
            val head = ByteArrayOutputStream()
            while (!head.toString(Charsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                val b = input.read()
                if (b < 0) return
                head.write(b)
            }
            val connect = head.toString(Charsets.ISO_8859_1).startsWith("CONNECT ")
            val port = System.getProperty(if (connect) "standin.https.port" else "standin.http.port").toInt()
            Socket(InetAddress.getLoopbackAddress(), port).use { server ->
                if (connect) client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
                else server.getOutputStream().write(head.toByteArray())
                // a connection the server closes (an idle one, after its idle time) ends for the client too, so the
                // client's pool drops it and asks on a new one, rather than waiting for an answer on a dead tunnel
                val back = thread(isDaemon = true) {
                    copy(server.getInputStream(), client.getOutputStream())
                    runCatching { client.shutdownOutput() }
                }
                copy(input, server.getOutputStream())
                runCatching { server.shutdownOutput() }
                back.join()
            }
        }
    }

    private fun copy(from: InputStream, to: OutputStream) {
        runCatching {
            val buffer = ByteArray(8192)
            while (true) {
                val n = from.read(buffer)
                if (n < 0) break
                to.write(buffer, 0, n)
                to.flush()
            }
        }
    }
}
