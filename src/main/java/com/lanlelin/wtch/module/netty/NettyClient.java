/*
 * Opens one TCP connection to the IM server through a Netty bootstrap and keeps it in the channel
 * field, which sendMsg writes to. The pipeline splits incoming bytes on their varint length prefix
 * and parses each frame as IMResProtocol before clientHandle sees it; outgoing messages are
 * serialized and length-prefixed on the way back out. start must succeed before sendMsg sends
 * anything, and calling start again replaces the previous event loop group.
 */
package com.lanlelin.wtch.module.netty;

import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.token.TokenService;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * Client of the IM long-lived connection: protobuf frames (varint32 length prefix); sends a login frame once
 * connected, and IMClientHandle sends heartbeats while writing is idle.
 */
public class NettyClient {

    /**
     * Seconds without a write before IMClientHandle sends a ping.
     */
    private static final int WRITER_IDLE_SECONDS = 30;

    /**
     * Built once and added to every pipeline this client creates, so the same handler object
     * serves each connection made by start.
     */
    private final IMClientHandle clientHandle = new IMClientHandle();
    private EventLoopGroup group;
    private Channel channel;

    /**
     * Connects and waits until the connection is made; throws when it cannot connect.
     */
    public void start(String ip, int port) throws Exception {
        // A repeated start first shuts down the previous group's threads, which also closes the
        // old connection.
        if (group != null) {
            group.shutdownGracefully();
        }
        group = new NioEventLoopGroup();
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ChannelPipeline pipeline = ch.pipeline();
                        // Only the writer timeout is set; a reader or all-idle value of 0 turns
                        // those checks off.
                        pipeline.addLast(new IdleStateHandler(0, WRITER_IDLE_SECONDS, 0, TimeUnit.SECONDS));
                        // Inbound data passes these handlers top to bottom, so bytes are split
                        // into frames before ProtobufDecoder parses them.
                        pipeline.addLast(new ProtobufVarint32FrameDecoder());
                        pipeline.addLast(new ProtobufDecoder(IMResponseProto.IMResProtocol.getDefaultInstance()));
                        // Outbound writes pass the handlers bottom to top, so ProtobufEncoder
                        // serializes first and the varint length prefix is added after it.
                        pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
                        pipeline.addLast(new ProtobufEncoder());
                        pipeline.addLast(clientHandle);
                    }
                });
        try {
            // sync() blocks until the connect finishes and rethrows its failure, which the catch
            // below handles.
            channel = bootstrap.connect(ip, port).sync().channel();
            channel.closeFuture().addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) {
                    // When the connection closes, its whole event loop group is shut down, so a
                    // dropped connection leaves no threads running until start is called again.
                    future.channel().eventLoop().parent().shutdownGracefully();
                }
            });
            // Logs in first once connected: type 1, requestId is the user id, reqMsg the token.
            channel.writeAndFlush(IMRequestProto.IMReqProtocol.newBuilder()
                    .setRequestId(ConvertUtils.toStr(App.getUserId()))
                    .setReqMsg(TokenService.getToken())
                    .setType(1)
                    .build());
        } catch (Exception e) {
            // Frees the new group's threads before the failure goes back to the caller.
            group.shutdownGracefully();
            throw e;
        }
    }

    /**
     * Does nothing before start() has connected.
     */
    public void sendMsg(IMRequestProto.IMReqProtocol msg) {
        // The channel is null before the first start and inactive after a close; in both cases the
        // message is dropped without an error.
        if (channel != null && channel.isActive()) {
            channel.writeAndFlush(msg);
        }
    }
}
