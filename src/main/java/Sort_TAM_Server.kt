// Three-way partition in place: T first, then A, then everything else (M)
fun sortTamServer(arr: ArrayList<Char>): ArrayList<Char> {
    var low = 0
    var high = arr.size - 1
    var mid = 0

    // Invariant: [0, low) holds T, [low, mid) holds A, and (high, end] holds the rest. Empty input
    // skips the loop.
    while (mid <= high) {
        when (arr[mid].uppercaseChar()) {
            'A' -> mid++
            'T' -> {
                swapServer(arr, low, mid)
                mid++
                low++
            }
            else -> {
                // mid stays put because the swapped-in element is not yet examined.
                swapServer(arr, mid, high)
                high--
            }
        }
    }
    return arr
}
fun swapServer(arr: ArrayList<Char>, i: Int, j: Int) {
    val o = arr[j]
    arr[j] = arr[i]
    arr[i] = o
}
