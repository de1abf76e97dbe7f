// Stand-in for Windchill's com.lorlevik.mvc.ds.client.Chunkable: one unit (row) of data sent to the client in chunks.
package com.lorlevik.mvc.ds.client;

public interface Chunkable {
}
