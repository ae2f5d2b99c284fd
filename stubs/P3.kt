// Stands for grpc-api types no served library has: C0_2 = Status, m0 = Metadata (headers), b_2 = Attributes.
package P3

/**
 * Empty here, while grpc's Status carries a code, a description and a cause.
 */
class C0_2

class m0

class b_2
