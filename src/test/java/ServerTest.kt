/*
 * Calls main() on a daemon thread and acts as a client on port 9999, checking the two reply lines
 * for a normal line and an empty one. It then checks the server's log on standard output.
 */
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.ConnectException
import java.net.Socket
import kotlin.concurrent.thread
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ServerTest {
    private fun ask(line: String): List<String> {
        // Retries up to 50 times, 100 ms apart, because the server thread may not be listening
        // yet.
        repeat(50) {
            try {
                Socket("localhost", 9999).use { socket ->
                    socket.soTimeout = 5000
                    socket.getOutputStream().write("$line\n".toByteArray())
                    // readLines returns only once the server closes the connection; the 5000 ms
                    // timeout stops a silent server from hanging the test.
                    return socket.getInputStream().bufferedReader().readLines()
                }
            } catch (e: ConnectException) {
                Thread.sleep(100)
            }
        }
        throw AssertionError("server did not start on port 9999")
    }

    @Test
    fun sortsEachClientLineInTurn() {
        val log = ByteArrayOutputStream()
        // Output is redirected before main() starts, so the server's log lines are captured.
        System.setOut(PrintStream(log, true))
        thread(isDaemon = true) { main() }

        // The expected arrays hold only the 11 letters of the input, without the '!' and spaces.
        assertEquals(
            listOf(
                "Original Input Array [T, a, m, m, a, t, T, A, M, a, t]",
                "Sorted Input Array [T, t, t, T, a, a, a, A, M, m, m]",
            ),
            ask("Tam! mat TAM at"),
        )
        Socket("localhost", 9999).close()  // a client that leaves without sending a line
        assertEquals(listOf("Original Input Array []", "Sorted Input Array []"), ask(""))

        val printed = log.toString()
        assertTrue("Server Socket listening on port 9999" in printed, printed)
        assertTrue("Client Socket connected: 127.0.0.1" in printed, printed)
        assertTrue("Received input: 'Tam! mat TAM at'" in printed, printed)
    }
}
