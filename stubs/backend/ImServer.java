// Stand-in for the app's own IM socket server (its server is not here): a netty server on a loopback port with the
// framing and messages the app's NettyClient/IMClientHandle use (varint32 length prefix, protobuf IMReqProtocol in,
// IMResProtocol out). A client signs in with a type 1 frame {requestId: userId, reqMsg: token}; type 3 frames are
// heartbeats; messages the backend's im/send* endpoints store are pushed to their online receivers as type 2.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.module.netty.IMRequestProto;
import com.lanlelin.wtch.module.netty.IMResponseProto;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.concurrent.DefaultThreadFactory;

class ImServer {
    private final Store store;
    private final Channel server;
    /** userId → the signed-in connection. */
    private final Map<Integer, Channel> online = new HashMap<>();
    /** userId → time of the last heartbeat (s). */
    final Map<Integer, Integer> heartbeats = new HashMap<>();

    ImServer(Store store) throws InterruptedException {
        this.store = store;
        NioEventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("im-server", true));
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(IMRequestProto.IMReqProtocol.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(), new ProtobufEncoder(), new Handler());
                    }
                })
                .bind(InetAddress.getLoopbackAddress(), 0).sync().channel();
    }

    int port() {
        return ((java.net.InetSocketAddress) server.localAddress()).getPort();
    }

    /** Pushes the message to its receiver when online; returns whether it went out. */
    boolean push(int userId, String msgId, JSONObject message) {
        Channel channel;
        synchronized (store) {
            channel = online.get(userId);
        }
        if (channel == null || !channel.isActive()) {
            return false;
        }
        channel.writeAndFlush(IMResponseProto.IMResProtocol.newBuilder()
                .setResponseId(msgId).setType(2).setResMsg(message.toJSONString()).build());
        Backend.log("im push " + msgId + " to " + userId);
        return true;
    }

    private class Handler extends SimpleChannelInboundHandler<IMRequestProto.IMReqProtocol> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, IMRequestProto.IMReqProtocol req) {
            int userId;
            try {
                userId = Integer.parseInt(req.getRequestId());
            } catch (NumberFormatException e) {
                userId = 0;
            }
            synchronized (store) {
                if (req.getType() == 1) {
                    Store.Session s = store.tokens.get(req.getReqMsg());
                    if (s == null || s.exp <= Store.now() || s.userId != userId) {
                        Backend.log("im sign-in refused for " + req.getRequestId());
                        ctx.close();
                        return;
                    }
                    online.put(userId, ctx.channel());
                    Backend.log("im sign-in " + userId);
                } else if (req.getType() == 3 && online.get(userId) == ctx.channel()) {
                    heartbeats.put(userId, Store.now());
                    Backend.log("im heartbeat " + req.getReqMsg() + " from " + userId);
                }
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            synchronized (store) {
                online.values().remove(ctx.channel());
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }
}
