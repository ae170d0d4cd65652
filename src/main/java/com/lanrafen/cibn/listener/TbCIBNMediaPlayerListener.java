package com.lanrafen.cibn.listener;

/**
 * CIBNplayer回调
 */

public interface TbCIBNMediaPlayerListener {
}
