/*
 * A TCP server on port 9999 serves one client at a time, reading one line, keeping only T, A and M
 * characters, and replying with that list before and after sortTamServer groups it.
 */
import java.net.ServerSocket

fun main() {
    val portno = 9999
    val server = ServerSocket(portno)
    println("Server Socket listening on port $portno")

    while (true) {
        val client = server.accept()
        println("Client Socket connected: ${client.inetAddress.hostAddress}")

        client.getInputStream().bufferedReader().use { bufferedReader ->
            client.getOutputStream().bufferedWriter().use { bufferedWriter ->
                val userInput: String = bufferedReader.readLine() ?: continue  // the client left without a line
                println("Received input: '$userInput'")

                val tamTabServer = ArrayList(userInput
                    .filter { it in "TAMtam" }  // keep only T/A/M characters, either case
                    .toList())

                // This must be written before sorting, because sortTamServer rearranges this same
                // list in place.
                bufferedWriter.write("Original Input Array $tamTabServer" + "\n")
                // For example, input "aTmT" filters to [a, T, m, T] and sorts to [T, T, a, m].
                val sortedTamTab = sortTamServer(tamTabServer)
                bufferedWriter.write("Sorted Input Array $sortedTamTab" + "\n")
                bufferedWriter.flush()
            }
        }

        client.close()
    }
}
